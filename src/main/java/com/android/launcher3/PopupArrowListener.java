/*
 * Keeps a popup container's arrow view in step with popup events. On open, the arrow is animated
 * and shown if the container is open, and hidden otherwise. On close, the arrow is animated and
 * then either hidden at once or, for a non-immediate close, its item is logged through the user
 * event dispatcher and the arrow fades back in when the container is not open.
 */
package com.android.launcher3;

import android.graphics.Point;
import android.view.View;

import com.android.launcher3.popup.PopupContainerWithArrow;

import java.util.Objects;

/**
 * Listener to show/hide arrow when popup is open/closed.
 */
public class PopupArrowListener implements SwipeDetector.Listener {

  public final PopupContainerWithArrow popupContainer;

  public PopupArrowListener(PopupContainerWithArrow container)
  {
      popupContainer = container;
  }

  @Override
  public void onPopupOpened(PopupTarget.Popup popup)
  {
      if (popupContainer.isOpen) {
          popupContainer.arrowView.animateVisibility(false, true);
          popupContainer.arrowView.setVisibility(View.VISIBLE);
      } else {
          popupContainer.arrowView.setVisibility(View.INVISIBLE);
      }
  }

  @Override
  public void onPopupClosed(PopupTarget.Popup closedPopup, boolean immediate)
  {
      popupContainer.arrowView.animateVisibility(true, true);
      if (immediate) {
          popupContainer.arrowView.setVisibility(View.INVISIBLE);
      } else {
          final UserEventDispatcher userEventDispatcher = popupContainer.launcher.getUserEventDispatcher();
          final View v = popupContainer.arrowView;
          // Throws if the launcher has no dispatcher, before any logging is tried.
          Objects.requireNonNull(userEventDispatcher);
          final UserEventDispatcher.ItemProvider itemProvider = UserEventDispatcher.getItemProvider(v);
          // Logging needs both an item provider and an ItemInfo tag; otherwise only the visibility
          // step below runs.
          if (v != null && itemProvider != null) {
              final Object tag = v.getTag();
              if (tag instanceof ItemInfo) {
                  final ItemInfo itemInfo = (ItemInfo) tag;
                  final LogEvent logEvent = LogBuilder.build(LogBuilder.action(1),
                          LogBuilder.item(itemInfo, userEventDispatcher.instanceId),
                          LogBuilder.container(3));
                  Point[] points = logEvent.points;
                  // The log event must hold at least two points, since both are read here.
                  itemProvider.logPopupItem(v, itemInfo, points[0], points[1]);
                  userEventDispatcher.dispatch(logEvent);
                  userEventDispatcher.logDebug("deep shortcut open");
              }
          }

          if (!popupContainer.isOpen) {
              popupContainer.arrowView.setVisibility(View.VISIBLE);
              popupContainer.arrowView.fadeIn(false, false);
          }
      }
  }

  @Override
  public boolean isPastThreshold(double scaleFactor)
  {
      // Strictly greater, so with a threshold of 0.5 a factor of exactly 0.5 is not past it.
      return scaleFactor > popupContainer.threshold;
  }
}
