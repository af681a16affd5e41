package com.android.launcher3;

import android.view.animation.Animation;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a list of animations that can all be cancelled at once.
 */
public abstract class AnimationGroup {
  /**
   * Copy-on-write, so cancelAll walks a snapshot. Changes to the list made while it cancels do not
   * disturb the loop.
   */
  public CopyOnWriteArrayList<Animation> animations = new CopyOnWriteArrayList();
  public boolean running;

  /**
   * bl is the initial running state. cancelAll leaves it unchanged.
   */
  public AnimationGroup(boolean bl) {
    this.running = bl;
  }

  public final void cancelAll() {
    Iterator iterator = this.animations.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        return;
      }
      ((Animation) iterator.next()).cancel();
    }
  }

  public abstract void start();
}
