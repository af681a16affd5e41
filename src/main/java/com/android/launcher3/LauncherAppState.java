/*
 * Process-wide shared state held in a public static field and never created lazily:
 * getInstanceNoCreate returns whatever was assigned, or null before that.
 */
package com.android.launcher3;

import android.content.Context;

/**
 * State shared by the whole app: the device grid and the running launcher, if any.
 */
public final class LauncherAppState {

  /**
   * Created by App when the process starts.
   */
  public static LauncherAppState instance;

  public final InvariantDeviceProfile invariantDeviceProfile;
  /**
   * Set by Launcher.onCreate to the most recently created activity.
   */
  public Launcher launcher;

  public LauncherAppState(Context context) {
    invariantDeviceProfile = new InvariantDeviceProfile(context);
  }

  public static LauncherAppState getInstanceNoCreate() {
    return instance;
  }

  public InvariantDeviceProfile getInvariantDeviceProfile() {
    return invariantDeviceProfile;
  }
}
