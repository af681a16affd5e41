/*
 * ItemInfo for a widget. Provider and span are fixed at construction, while BindRunnable fills in
 * options and hostView once the system accepts the bind.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.os.Bundle;

/**
 * A widget placed in the launcher: its provider, its size in cells and, once bound, its view.
 */
public class WidgetItem extends ItemInfo {

  public final WidgetManager host;
  public final ComponentName providerInfo;
  public final int spanX;
  public final int spanY;
  public AppWidgetHostView hostView;
  public Bundle options;

  public WidgetItem(WidgetManager host, ComponentName providerInfo, int spanX, int spanY) {
    this.host = host;
    this.providerInfo = providerInfo;
    this.spanX = spanX;
    this.spanY = spanY;
  }

  /**
   * The bound state of the item's widget.
   */
  public final class AppWidgetInfo {
    /** Ready once the item holds its bound widget view. */
    public boolean isReady() {
      return hostView != null;
    }
  }

  /**
   * Returns a new inner object on each call. It reads the item's hostView on every isReady, so one
   * taken before binding reports ready afterwards.
   */
  public AppWidgetInfo getAppWidgetInfo() {
    return new AppWidgetInfo();
  }
}
