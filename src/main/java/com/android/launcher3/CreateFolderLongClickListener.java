/*
 * On long click, builds and shows an edit dialog for a drawer folder: the name field starts with
 * the folder's title and a spinner lists folders through a fresh FolderAdapter of the host
 * fragment. OK and cancel go to the confirm and cancel listeners. The name watcher and the
 * selection listener are handed the dialog, so they are attached only after it exists.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import projekt.launcher.R;
import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * Opens a dialog to edit a drawer folder when it is long clicked.
 */
public final class CreateFolderLongClickListener implements View.OnLongClickListener {

  public final DrawerFolderFragment.Host host;

  public final DrawerFolderInfo folderInfo;

  public final int position;

  public CreateFolderLongClickListener(
      DrawerFolderFragment.Host host, DrawerFolderInfo folderInfo, int position) {
    this.host = host;
    this.folderInfo = folderInfo;
    this.position = position;
  }

  @Override
  public final boolean onLongClick(View view) {
    final DrawerFolderFragment folderFragment = host.fragment;
    folderFragment.dialogShowing = true;
    // FolderAdapter is an inner class, so it is built on the fragment instance.
    final DrawerFolderFragment.FolderAdapter folderAdapter = folderFragment.new FolderAdapter();

    final View dialogView = folderFragment.getLayoutInflater().inflate(R.layout.create_new_folder_dialog, null, false);
    final EditText editText = dialogView.findViewById(R.id.edit);
    editText.setText(folderInfo.title);

    final Spinner spinner = dialogView.findViewById(R.id.spinner);
    spinner.setAdapter(folderAdapter);
    spinner.setVisibility(View.VISIBLE);

    final DialogBuilder builder = new DialogBuilder(folderFragment.getContext());
    builder.params.view = dialogView;
    builder.setTitle(R.string.icon_preferences);
    builder.setPositiveButton(android.R.string.ok, new FolderConfirmClickListener(host, editText, folderInfo, position))
      .setNegativeButton(android.R.string.cancel, new FolderCancelClickListener(host));

    final AppDialog dialog = builder.create();
    dialog.show();
    // The positive (OK) button starts disabled. The listeners below are handed the
    // dialog so they can react to later edits.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
      .setEnabled(false);

    // Added after setText, so filling in the title does not fire the watcher.
    editText.addTextChangedListener(new NameWatcher(host, dialog));
    // Posted so it runs after the current long-click handling has returned.
    spinner.post(new SpinnerPostRunnable(host, folderInfo, spinner));
    spinner.setOnItemSelectedListener(new ItemSelectedListener(host, folderInfo, dialog));
    // Returning true consumes the long click, so no normal click follows it.
    return true;
  }
}
