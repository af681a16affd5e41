/*
 * Reads the grid's column and row counts once from integer resources; AppWidgetResizeFrame divides
 * widths and heights by them.
 */
package com.android.launcher3;

import android.content.Context;

import projekt.launcher.R;

/**
 * The workspace grid that the app's resources give.
 */
public final class InvariantDeviceProfile {

  public final int numColumns;
  public final int numRows;

  public InvariantDeviceProfile(Context context) {
    numColumns = context.getResources().getInteger(R.integer.grid_num_columns);
    numRows = context.getResources().getInteger(R.integer.grid_num_rows);
  }
}
