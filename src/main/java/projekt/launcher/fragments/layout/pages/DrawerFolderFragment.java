/*
 * Reads the drawer folder titles from the launcher preferences into folders and builds one row per
 * title. A long click on a row opens that folder's edit dialog through
 * CreateFolderLongClickListener, which reaches this page through Host. The dialog's listeners
 * change folders, dialogShowing and targetPosition, then call save. save writes the titles back as
 * a JSON array and rebuilds the rows. Row positions, stored order and the order of folders always
 * match.
 */
package projekt.launcher.fragments.layout.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.launcher3.CreateFolderLongClickListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * Lists the drawer folders, kept in the launcher preferences under "drawer_folders" as a JSON
 * array of titles. A long click on a folder opens its edit dialog.
 */
public class DrawerFolderFragment extends Fragment {

  /**
   * Hands the page to the listeners of its edit dialog.
   */
  public static final class Host {
    public final DrawerFolderFragment fragment;

    public Host(DrawerFolderFragment fragment) {
      this.fragment = fragment;
    }
  }

  /**
   * Its order is both the stored order and the row order, and row i's listener is given index i.
   */
  public final List<DrawerFolderInfo> folders = new ArrayList<>();
  public boolean dialogShowing;
  /** The place picked in the edit dialog's spinner. */
  public int targetPosition;
  private final Host host = new Host(this);
  private LinearLayout list;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // onCreateView can run again for the same fragment, so the list is emptied before reading;
    // otherwise the folders would appear twice.
    folders.clear();
    try {
      // A missing key reads as an empty array. JSON that can't be parsed stops the page with an
      // IllegalStateException.
      JSONArray titles = new JSONArray(
          App.prefs.sharedPreferences.getString("drawer_folders", "[]"));
      for (int i = 0; i < titles.length(); i++) {
        folders.add(new DrawerFolderInfo(titles.getString(i)));
      }
    } catch (JSONException e) {
      throw new IllegalStateException("Unreadable drawer folders", e);
    }
    list = new LinearLayout(requireContext());
    list.setOrientation(LinearLayout.VERTICAL);
    refresh();
    ScrollView scrollView = new ScrollView(requireContext());
    scrollView.addView(list);
    return scrollView;
  }

  /** Saves the folders in their current order and shows them again. */
  public void save() {
    JSONArray titles = new JSONArray();
    for (DrawerFolderInfo info : folders) titles.put(info.title);
    App.prefs.setDrawerFolders(titles.toString());
    refresh();
  }

  private void refresh() {
    list.removeAllViews();
    FolderAdapter adapter = new FolderAdapter();
    for (int i = 0; i < folders.size(); i++) {
      View row = adapter.getView(i, null, list);
      // Each listener keeps the position it was built with, which is why every save rebuilds the
      // rows after a change.
      row.setOnLongClickListener(new CreateFolderLongClickListener(host, folders.get(i), i));
      list.addView(row);
    }
  }

  /**
   * Shows the folders' titles, one row each.
   */
  public class FolderAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return folders.size();
    }

    @Override
    public Object getItem(int position) {
      return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      TextView view = convertView != null ? (TextView) convertView : (TextView) getLayoutInflater()
          .inflate(android.R.layout.simple_list_item_1, parent, false);
      view.setText(folders.get(position).title);
      return view;
    }
  }
}
