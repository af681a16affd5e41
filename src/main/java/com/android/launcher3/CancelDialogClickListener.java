/*
 * Dialog click listener that cancels the dialog whichever button was pressed; it keeps no state,
 * so the one shared INSTANCE serves every dialog.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
  public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    dialogInterface.cancel();
  }
}
