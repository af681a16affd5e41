/*
 * Touch listener that measures only the first and last points of a gesture and leaves the close
 * decision to its Listener.
 */
package com.android.launcher3;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows swipes on a popup: one that goes past the listener's threshold, as a share of the
 * popup's height, closes it.
 */
public class SwipeDetector implements View.OnTouchListener {

  /**
   * Told when the popup opens and closes, and asked whether a swipe went far enough.
   */
  public interface Listener {
    void onPopupOpened(PopupTarget.Popup popup);

    void onPopupClosed(PopupTarget.Popup closedPopup, boolean immediate);

    boolean isPastThreshold(double scaleFactor);
  }

  public final PopupTarget.Popup popup;
  public final Listener listener;
  private float downY;

  public SwipeDetector(PopupTarget.Popup popup, Listener listener) {
    this.popup = popup;
    this.listener = listener;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      // A swipe up counts the same as a swipe down, and max(1, ...) avoids dividing by 0 for a
      // view that is not laid out. For example, height 400, down at 100 and up at 350 give 250 /
      // 400 = 0.625.
      double scale = Math.abs(event.getY() - downY) / Math.max(1, view.getHeight());
      if (listener.isPastThreshold(scale)) popup.close(false);
    }
    // Returning true consumes every event, so the view's own click handling never receives these
    // touches.
    return true;
  }
}
