/*
 * Wraps the system AppWidgetManager, fetched once for the context; BindRunnable binds through the
 * public field.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * The launcher's side of the system's AppWidgetManager.
 */
public class WidgetManager {

  public final AppWidgetManager appWidgetManager;

  public WidgetManager(Context context) {
    appWidgetManager = AppWidgetManager.getInstance(context);
  }

  /**
   * True when no widget provider is installed.
   */
  public boolean isEmpty() {
    // Asks the system on each call, with nothing cached.
    return appWidgetManager.getInstalledProviders().isEmpty();
  }
}
