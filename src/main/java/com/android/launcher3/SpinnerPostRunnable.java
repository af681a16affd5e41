/*
 * Runnable whose only step is a spinner selection, looked up from the fragment's folder list.
 */
package com.android.launcher3;

import android.widget.Spinner;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * Selects the edited folder's own place in the folder dialog's spinner.
 */
public final class SpinnerPostRunnable implements Runnable {

  public final DrawerFolderFragment.Host host;
  public final DrawerFolderInfo info;
  public final Spinner spinner;

  public SpinnerPostRunnable(DrawerFolderFragment.Host host, DrawerFolderInfo info,
      Spinner spinner) {
    this.host = host;
    this.info = info;
    this.spinner = spinner;
  }

  @Override
  public void run() {
    // The index is looked up when this runs, not when it is built. When ItemSelectedListener then
    // receives that index, it finds the place unchanged.
    spinner.setSelection(host.fragment.folders.indexOf(info));
  }
}
