/*
 * Positive-button handler of the folder dialog. The new place comes from the fragment's
 * targetPosition, which ItemSelectedListener keeps current.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.widget.EditText;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * OK of the folder dialog: renames the folder, moves it to the place picked in the spinner and
 * saves the list.
 */
public final class FolderConfirmClickListener implements DialogInterface.OnClickListener {

  public final DrawerFolderFragment.Host host;
  public final EditText editText;
  public final DrawerFolderInfo info;
  public final int position;

  public FolderConfirmClickListener(DrawerFolderFragment.Host host, EditText editText,
      DrawerFolderInfo info, int position) {
    this.host = host;
    this.editText = editText;
    this.info = info;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DrawerFolderFragment fragment = host.fragment;
    // Stored as typed, without the trim that the enabling checks apply.
    info.title = editText.getText().toString();
    // Removing first makes targetPosition an index into the shorter list. For example, with [A, B,
    // C], position 0 and target 2, the remove leaves [B, C] and the add gives [B, C, A].
    fragment.folders.remove(position);
    fragment.folders.add(fragment.targetPosition, info);
    fragment.save();
    fragment.dialogShowing = false;
  }
}
