/*
 * Logs LogEvents and debug text under one tag, and finds a view's nearest ItemProvider, whose
 * logPopupItem fills in positions.
 */
package com.android.launcher3;

import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

/**
 * Writes the launcher's user events to the device log.
 */
public class UserEventDispatcher {

  private static final String TAG = "UserEvent";
  /**
   * Shared by all dispatchers and never reset: the first gets instanceId 1, the next gets 2.
   */
  private static int nextInstanceId;

  /** Tells this dispatcher's events apart from an earlier launcher's. */
  public final int instanceId = ++nextInstanceId;

  /**
   * A view that fills in where a logged item is.
   */
  public interface ItemProvider {
    void logPopupItem(View view, ItemInfo item, Point target, Point parent);
  }

  /**
   * The view, or the nearest of its parents, that is an ItemProvider; null when there is none.
   */
  public static ItemProvider getItemProvider(View view) {
    Object candidate = view;
    // Checks the view itself first, then climbs one parent at a time until it finds an
    // ItemProvider or reaches null. For an ArrowView inside a PopupContainerWithArrow, it returns
    // that container.
    while (candidate != null && !(candidate instanceof ItemProvider)) {
      candidate = candidate instanceof View ? ((View) candidate).getParent()
          : ((ViewParent) candidate).getParent();
    }
    return (ItemProvider) candidate;
  }

  public void dispatch(LogEvent event) {
    Log.i(TAG, event.toString());
  }

  public void logDebug(String message) {
    Log.d(TAG, message);
  }
}
