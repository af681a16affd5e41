/*
 * Records one user event. Action, item and container are fixed at construction, while the two
 * points are changed in place afterwards.
 */
package com.android.launcher3;

import android.graphics.Point;

import java.util.Arrays;

/**
 * One user event: what was done, to which item, in which container. Its points are where the item
 * and its parent are, as the item's provider fills them in.
 */
public final class LogEvent {

  public final int action;
  public final String item;
  public final int container;
  /**
   * Two fresh points at 0, 0 per event, so points that are never filled print as Point(0, 0) in
   * toString.
   */
  public final Point[] points = {new Point(), new Point()};

  public LogEvent(int action, String item, int container) {
    this.action = action;
    this.item = item;
    this.container = container;
  }

  @Override
  public String toString() {
    return "action=" + action + " item=" + item + " container=" + container + " points="
        + Arrays.toString(points);
  }
}
