/*
 * Helper for looking up theme attributes.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeUtils {

  /**
   * Resolves a colour attribute of the context's theme; 0 when the theme does not set it.
   */
  public static int getAttrColor(Context context, int attr) {
    TypedArray array = context.obtainStyledAttributes(new int[] {attr});
    int color = array.getColor(0, 0);
    // Recycled before returning because TypedArray instances are pooled; the array must not be
    // read after this call.
    array.recycle();
    return color;
  }
}
