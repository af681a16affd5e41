/*
 * Gives back the id a binder allocated, at most once per allocation.
 */
package com.android.launcher3;

/**
 * Undoes a bind that the system refused: gives the allocated id back.
 */
public final class PendingRemoval implements Runnable {

  public final AppWidgetBinder binder;
  public final WidgetManager widgetManager;

  public PendingRemoval(AppWidgetBinder binder, WidgetManager widgetManager) {
    this.binder = binder;
    this.widgetManager = widgetManager;
  }

  @Override
  public void run() {
    // -1 means no id is held; resetting to it makes a second run do nothing.
    if (binder.appWidgetId != -1) {
      binder.host.appWidgetHost.deleteAppWidgetId(binder.appWidgetId);
      binder.appWidgetId = -1;
    }
  }
}
