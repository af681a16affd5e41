package com.android.launcher3;

import android.view.animation.Animation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a list of animations that can all be cancelled at once.
 */
public abstract class AnimationGroup {
  /**
   * Copy-on-write, so cancelAll walks a snapshot. Changes to the list made while it cancels do not
   * disturb the loop.
   */
  public CopyOnWriteArrayList<Animation> animations = new CopyOnWriteArrayList<>();
  public boolean running;

  /**
   * Takes the initial running state, which cancelAll leaves unchanged.
   */
  public AnimationGroup(boolean running) {
    this.running = running;
  }

  public final void cancelAll() {
    for (Animation animation : animations) {
      animation.cancel();
    }
  }

  public abstract void start();
}
