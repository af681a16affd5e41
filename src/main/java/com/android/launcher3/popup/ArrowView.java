/*
 * Coloured View used as a popup's arrow, changed only through alpha animations.
 */
package com.android.launcher3.popup;

import android.content.Context;
import android.view.View;

import projekt.launcher.R;

/**
 * The arrow of a popup; it is shown and hidden by fading.
 */
public class ArrowView extends View {

  public static final long FADE_DURATION = 150;

  public ArrowView(Context context) {
    super(context);
    setBackgroundColor(context.getColor(R.color.popup_arrow));
  }

  public void animateVisibility(boolean hide, boolean animate) {
    // The animator keeps its start delay between runs, so it is reset here in case fadeIn left
    // one.
    animate().alpha(hide ? 0 : 1).setStartDelay(0).setDuration(animate ? FADE_DURATION : 0);
  }

  public void fadeIn(boolean animate, boolean delayed) {
    // When delayed and animated, the arrow is fully shown 300 ms after the call: 150 ms of waiting
    // plus 150 ms of fading.
    animate().alpha(1).setStartDelay(delayed ? FADE_DURATION : 0)
        .setDuration(animate ? FADE_DURATION : 0);
  }
}
