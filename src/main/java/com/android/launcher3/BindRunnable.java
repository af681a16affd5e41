/*
 * Performs one widget bind for an AppWidgetBinder. The allocated id goes back onto the binder, and
 * on success the options and the created view go onto the item.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.os.Bundle;

import com.android.launcher3.popup.PopupContainerWithArrow;

/**
 * Binds a widget that is not ready yet: allocates its id, binds its provider with the size options
 * and adds its view to the drag layer. A bind that the system refuses is undone.
 */
public final class BindRunnable implements Runnable {

  public final AppWidgetBinder binder;
  public final WidgetManager widgetManager;
  public final Bundle options;

  public BindRunnable(AppWidgetBinder binder, WidgetManager widgetManager, Bundle options) {
    this.binder = binder;
    this.widgetManager = widgetManager;
    this.options = options;
  }

  @Override
  public void run() {
    Launcher launcher = binder.host;
    WidgetItem item = binder.item;
    // Kept on the binder before the bind attempt, so the posted removal can give the id back if
    // the system refuses.
    binder.appWidgetId = launcher.appWidgetHost.allocateAppWidgetId();
    if (!widgetManager.appWidgetManager.bindAppWidgetIdIfAllowed(
        binder.appWidgetId, item.providerInfo, options)) {
      // On refusal nothing is set on the item, so its hostView stays null and it never reports
      // ready.
      binder.handler.post(binder.pendingRemoval);
      return;
    }
    item.options = options;
    AppWidgetHostView view = launcher.appWidgetHost.createView(launcher, binder.appWidgetId,
        widgetManager.appWidgetManager.getAppWidgetInfo(binder.appWidgetId));
    // showForItem reads this tag back as the ItemInfo.
    view.setTag(item);
    view.setOnLongClickListener(PopupContainerWithArrow::showForItem);
    launcher.dragLayer.addView(view);
    // Set last, so WidgetItem's isReady turns true only from here.
    item.hostView = view;
  }
}
