/*
 * Ties a widget's host view to the launcher's app widget host. bind works out size options from
 * the widget's cell span, then either stores them on the item at once or posts a BindRunnable on
 * the handler and records a matching PendingRemoval. onRemove undoes this by unregistering the
 * binder from the model's listeners, dropping both runnables and deleting every app widget id it
 * can reach. The item is read from the view's tag, so the view must already carry a WidgetItem.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class AppWidgetBinder implements BindController.Binding {

  public final View hostView;
  public final WidgetItem item;

  public Runnable pendingRemoval = null, pendingBind = null;
  /**
   * -1 means no id is held, so onRemove only deletes a real id and then resets it.
   */
  public int appWidgetId = -1;
  public Handler handler;
  public Launcher host;

  public AppWidgetBinder(Launcher host, View hostView) {
    this.host = host;
    this.handler = new Handler();
    this.hostView = hostView;
    this.item = (WidgetItem) hostView.getTag();
  }

  @Override
  public void onRemove() {
    host.model.listeners.remove(this);

    handler.removeCallbacks(pendingBind);
    handler.removeCallbacks(pendingRemoval);

    if (appWidgetId != -1) {
      host.appWidgetHost.deleteAppWidgetId(appWidgetId);
      appWidgetId = -1;
    }

    AppWidgetHostView targetView = item.hostView;
    if (targetView != null) {
      host.dragLayer.removeView(targetView);

      // The id comes from the item's host view, and item.hostView is cleared so a second call
      // skips this branch.
      host.appWidgetHost.deleteAppWidgetId(item.hostView.getAppWidgetId());
      item.hostView = null;
    }
  }

  /**
   * Padding is turned from pixels into dp and taken off each size bound; for example 16px plus
   * 16px at density 2 gives 16, so a min width of 100 becomes 84.
   */
  public static Bundle buildWidgetOptions(Context launcher, WidgetItem item) {
    Rect rect = new Rect();
    AppWidgetResizeFrame.computeSizeRanges(launcher, item.spanX, item.spanY, rect);
    Rect defaultPaddingForWidget = AppWidgetHostView.getDefaultPaddingForWidget(launcher,
        item.providerInfo,
        null);
    float density = launcher.getResources().getDisplayMetrics().density;
    int leftRightPadding = (int) ((defaultPaddingForWidget.left
        + defaultPaddingForWidget.right) / density);
    int topBottomPadding = (int) ((defaultPaddingForWidget.top
        + defaultPaddingForWidget.bottom) / density);

    Bundle bundle = new Bundle();
    bundle.putInt("appWidgetMinWidth", rect.left - leftRightPadding);
    bundle.putInt("appWidgetMinHeight", rect.top - topBottomPadding);
    bundle.putInt("appWidgetMaxWidth", rect.right - leftRightPadding);
    bundle.putInt("appWidgetMaxHeight", rect.bottom - topBottomPadding);

    return bundle;
  }

  @Override
  public void bind(PopupTarget.Popup popup, SwipeDetector swipeDetector) {
    WidgetManager widgetManager = item.host;
    if (widgetManager.isEmpty()) return;

    Bundle options = buildWidgetOptions(host, item);
    // When the widget is not ready, only the bind is posted; pendingRemoval is kept so onRemove
    // can cancel it.
    if (item.getAppWidgetInfo().isReady()) {
      item.options = options;
    } else {
      pendingBind = new BindRunnable(this, widgetManager, options);
      pendingRemoval = new PendingRemoval(this, widgetManager);
      handler.post(pendingBind);
    }
  }
}
