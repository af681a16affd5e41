/*
 * Negative-button handler of the folder dialog: it only clears the fragment's dialogShowing flag.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;

/**
 * Cancel of the folder dialog: leaves the folders as they are.
 */
public final class FolderCancelClickListener implements DialogInterface.OnClickListener {

  public final DrawerFolderFragment.Host host;

  public FolderCancelClickListener(DrawerFolderFragment.Host host) {
    this.host = host;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The fragment is read from host at click time, not when the listener is built.
    host.fragment.dialogShowing = false;
  }
}
