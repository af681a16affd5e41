/*
 * Holds one process-wide Context in a static field; getContext returns null until something
 * assigns it.
 */
package com.android.launcher3;

import android.content.Context;

/**
 * Gives code without a Context of its own the application context, which App sets at start.
 */
public final class ContextHolder {

  public static Context context;

  public static Context getContext() {
    return context;
  }
}
