/*
 * Spinner listener of the folder dialog. It records every choice in the fragment's targetPosition,
 * which FolderConfirmClickListener later uses, and turns the OK button on or off.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import projekt.launcher.R;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * Keeps the place picked in the folder dialog's spinner; OK is enabled while the place or the name
 * differs from the folder's own and the name is not empty.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

  public final DrawerFolderFragment.Host host;
  public final DrawerFolderInfo info;
  public final AppDialog dialog;

  public ItemSelectedListener(DrawerFolderFragment.Host host, DrawerFolderInfo info,
      AppDialog dialog) {
    this.host = host;
    this.info = info;
    this.dialog = dialog;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Recorded before the check, so the confirm handler sees the latest choice even while OK is
    // off.
    host.fragment.targetPosition = position;
    // The spinner also reports the folder's own place when it is first laid out.
    String name = ((EditText) dialog.findViewById(R.id.edit)).getText().toString().trim();
    // The name is trimmed, but info.title is compared as stored. For example, a folder at index 1
    // named Work, reported at position 1 with the text Work, gives changed false, so OK stays off.
    boolean changed = position != host.fragment.folders.indexOf(info) || !name.equals(info.title);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(changed && !name.isEmpty());
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
