/*
 * Static helpers that assemble a LogEvent; action and container return their int unchanged.
 */
package com.android.launcher3;

/**
 * Builds LogEvents from their parts.
 */
public final class LogBuilder {

  public static LogEvent build(int action, String item, int container) {
    return new LogEvent(action, item, container);
  }

  public static int action(int type) {
    return type;
  }

  /** Names the item together with the dispatcher that logs it. */
  public static String item(ItemInfo info, int instanceId) {
    // For example, an item whose toString is W, logged by instance 3, gives W@3.
    return info + "@" + instanceId;
  }

  public static int container(int type) {
    return type;
  }
}
