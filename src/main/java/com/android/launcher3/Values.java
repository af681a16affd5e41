/*
 * Namespace interface holding the memberless Value interface.
 */
package com.android.launcher3;

public interface Values {

  /**
   * A value that compares by its contents.
   */
  interface Value {
  }
}
