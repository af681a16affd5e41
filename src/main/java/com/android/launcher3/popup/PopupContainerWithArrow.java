/*
 * Shows an item's popup in the drag layer and acts as the ItemProvider that reports positions for
 * logged events. Touches go to a SwipeDetector whose listener is built on this popup, and open and
 * close notify that listener and attach or detach the view.
 */
package com.android.launcher3.popup;

import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.PopupArrowListener;
import com.android.launcher3.PopupTarget;
import com.android.launcher3.SwipeDetector;
import com.android.launcher3.UserEventDispatcher;

import projekt.launcher.R;

/**
 * The popup of an item, shown in the launcher's drag layer with an arrow that points at the item.
 * Swiping it far enough closes it.
 */
public class PopupContainerWithArrow extends FrameLayout
    implements PopupTarget.Popup, UserEventDispatcher.ItemProvider {

  public final Launcher launcher;
  public final ArrowView arrowView;
  public final SwipeDetector swipeDetector;
  /** The share of the popup's height that a swipe must pass to close it. */
  public double threshold = 0.5;
  public boolean isOpen;

  public PopupContainerWithArrow(Launcher launcher, ItemInfo item) {
    super(launcher);
    this.launcher = launcher;
    setBackgroundColor(launcher.getColor(R.color.popup_background));
    // These sizes are raw pixels, not dp, so the popup and its 48 by 24 arrow look smaller on
    // denser screens.
    setMinimumWidth(240);
    setMinimumHeight(160);
    arrowView = new ArrowView(launcher);
    arrowView.setTag(item);
    addView(arrowView, new LayoutParams(48, 24));
    swipeDetector = new SwipeDetector(this, new PopupArrowListener(this));
    setOnTouchListener(swipeDetector);
  }

  /**
   * Opens the popup of the item that view shows; its tag is the item.
   */
  public static boolean showForItem(View view) {
    // Serves as a long-click listener. Each call builds a fresh popup, and a tag that is not an
    // ItemInfo fails the cast.
    Launcher launcher = Launcher.getLauncherHolder(view.getContext());
    new PopupContainerWithArrow(launcher, (ItemInfo) view.getTag()).open();
    return true;
  }

  public void open() {
    // Only added when not attached, since a view that already has a parent cannot be added again.
    if (getParent() == null) launcher.dragLayer.addView(this);
    swipeDetector.listener.onPopupOpened(this);
    // Set after the listener call, while close clears it first, so isOpen reads false inside both
    // callbacks.
    isOpen = true;
  }

  @Override
  public void close(boolean immediate) {
    isOpen = false;
    swipeDetector.listener.onPopupClosed(this, immediate);
    launcher.dragLayer.removeView(this);
  }

  /**
   * Logs where the item's arrow and this popup are on screen.
   */
  @Override
  public void logPopupItem(View view, ItemInfo item, Point target, Point parent) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    target.set(location[0], location[1]);
    getLocationOnScreen(location);
    parent.set(location[0], location[1]);
    Log.d("PopupContainer", "Popup item " + item + " at " + target + " in " + parent);
  }
}
