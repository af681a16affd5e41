/*
 * One process-wide AtomicBoolean, readable and settable from any thread without locking.
 */
package com.android.launcher3;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsFlags {

  /**
   * Set once a system setting that the launcher follows has changed.
   */
  public static final AtomicBoolean INSTANCE = new AtomicBoolean();
}
