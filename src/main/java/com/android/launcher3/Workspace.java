/*
 * FrameLayout that Launcher adds first to its drag layer and that can open the options popup.
 */
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.launcher3.views.OptionsPopupView;

/**
 * The home screen's pages, below everything else in the drag layer.
 */
public class Workspace extends FrameLayout {

  public boolean longClickPending;

  public Workspace(Context context) {
    super(context);
  }

  /**
   * Shows the launcher's options in its drag layer.
   */
  public void openOptionsPopup() {
    Launcher launcher = Launcher.getLauncherHolder(getContext());
    // Added after the workspace, so it draws above it; each call adds another popup without
    // checking for an open one.
    launcher.dragLayer.addView(new OptionsPopupView(launcher));
  }
}
