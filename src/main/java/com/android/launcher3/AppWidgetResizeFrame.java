/*
 * Converts a widget's span in grid cells into dp size bounds for both orientations.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class AppWidgetResizeFrame {

  /**
   * Puts the size in dp that spanX by spanY cells of the launcher's grid take into result: the
   * minimum width (left) and maximum height (bottom) in portrait, where cells are narrow and tall,
   * and the maximum width (right) and minimum height (top) in landscape.
   */
  public static void computeSizeRanges(Context context, int spanX, int spanY, Rect result) {
    // Needs LauncherAppState.instance to be set already. Both sides are in dp, and each (int) cast
    // truncates. For example, take a 1080 by 2340 px screen at density 2.625, a grid of 4 columns
    // by 5 rows and a 2 by 2 span: the result is left 205, bottom 356, right 445 and top 164.
    InvariantDeviceProfile grid = LauncherAppState.getInstanceNoCreate().getInvariantDeviceProfile();
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
    float longSide = Math.max(metrics.widthPixels, metrics.heightPixels) / metrics.density;
    result.left = (int) (spanX * shortSide / grid.numColumns);
    result.bottom = (int) (spanY * longSide / grid.numRows);
    result.right = (int) (spanX * longSide / grid.numColumns);
    result.top = (int) (spanY * shortSide / grid.numRows);
  }
}
