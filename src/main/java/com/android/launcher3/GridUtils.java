/*
 * Screen classification and a default colour taken from the theme.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.Configuration;

public final class GridUtils {

  /**
   * The kinds of screen the launcher lays out for. LauncherPrefs picks colours by their order.
   */
  public enum DeviceType {
    PHONE, LANDSCAPE_PHONE, TABLET, LANDSCAPE_TABLET
  }

  public static DeviceType getDeviceType(Context context) {
    Configuration config = context.getResources().getConfiguration();
    boolean tablet = config.smallestScreenWidthDp >= 600;
    boolean landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    // Indexes by enum order, so reordering DeviceType changes the results. For example,
    // smallestScreenWidthDp 720 in landscape gives 2 + 1, which is LANDSCAPE_TABLET. Any
    // orientation other than landscape counts as portrait.
    return DeviceType.values()[(tablet ? 2 : 0) + (landscape ? 1 : 0)];
  }

  /**
   * The drawer's scroll indicator takes the theme's accent colour unless a custom one is set.
   */
  public static int getDefaultScrollIndicator(Context context) {
    // Through ThemeUtils this is 0 when the theme sets no accent colour.
    return ThemeUtils.getAttrColor(context, android.R.attr.colorAccent);
  }
}
