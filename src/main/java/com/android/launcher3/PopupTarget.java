/*
 * Its nested Popup is the type that SwipeDetector closes after a long enough swipe.
 */
package com.android.launcher3;

/**
 * What a popup of the launcher can be asked to do.
 */
public interface PopupTarget {

  interface Popup {
    void close(boolean immediate);
  }
}
