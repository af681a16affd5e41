/*
 * Namespace interface whose nested Callback declares no methods.
 */
package com.android.launcher3;

public interface MenuController {

  /**
   * Told of the events of a menu.
   */
  interface Callback {
  }
}
