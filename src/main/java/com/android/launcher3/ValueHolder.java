/*
 * Holds one ValueSource in a final field set by the constructor.
 */
package com.android.launcher3;

public final class ValueHolder {
  public final ValueSource value;

  public ValueHolder(ValueSource value) {
    this.value = value;
  }
}
