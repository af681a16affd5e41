/*
 * Lists four immersive-mode settings; no behaviour is attached to the constants.
 */
package com.android.launcher3;

public enum ImmersiveMode {
  DISABLED, HIDE_NAVIGATION_BAR, HIDE_STATUS_BAR, ENABLED
}
