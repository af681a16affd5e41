/*
 * Watches the folder dialog's name field. Only afterTextChanged acts, and it checks nothing but
 * whether the trimmed text is empty.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;

/**
 * Enables OK of the folder dialog once the name is edited, as long as it is not empty.
 */
public final class NameWatcher implements TextWatcher {

  public final DrawerFolderFragment.Host host;
  public final AppDialog dialog;

  public NameWatcher(DrawerFolderFragment.Host host, AppDialog dialog) {
    this.host = host;
    this.dialog = dialog;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    // Whitespace-only text counts as empty. The spinner's place is not consulted here, so after an
    // edit OK follows the name alone until the spinner reports again.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(s.toString().trim().length() > 0);
  }
}
