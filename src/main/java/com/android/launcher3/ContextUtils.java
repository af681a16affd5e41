package com.android.launcher3;

import android.content.Context;

public final class ContextUtils {

  public static <T> T getSystemService(Context context, Class<T> serviceClass) {
    return context.getSystemService(serviceClass);
  }

  public static int getColor(Context context, int colorRes) {
    return context.getColor(colorRes);
  }
}
