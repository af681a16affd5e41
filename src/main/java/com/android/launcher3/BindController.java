/*
 * Holds the home-screen bindings as a list; Launcher.addWidget appends each widget's binder here
 * before binding it.
 */
package com.android.launcher3;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's model: the bindings of the items placed on the home screen.
 */
public final class BindController {

  /**
   * An item placed on the home screen that binds its content and is told of its removal.
   */
  public interface Binding {
    void onRemove();

    /**
     * Launcher.addWidget calls this with both arguments null.
     */
    void bind(PopupTarget.Popup popup, SwipeDetector swipeDetector);
  }

  public final List<Binding> listeners = new ArrayList<>();
}
