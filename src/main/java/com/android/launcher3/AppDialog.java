/*
 * A plain AlertDialog subtype with no behaviour of its own; DialogBuilder constructs and fills it.
 */
package com.android.launcher3;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's dialogs, as DialogBuilder creates them.
 */
public class AppDialog extends AlertDialog {

  public AppDialog(Context context) {
    super(context);
  }
}
