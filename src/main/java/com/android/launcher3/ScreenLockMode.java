/*
 * Lists three screen-lock methods; no behaviour is attached to the constants.
 */
package com.android.launcher3;

public enum ScreenLockMode {
  DEVICE_ADMIN, ACCESSIBILITY, ROOT
}
