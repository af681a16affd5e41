/*
 * Small helpers for clamping ints and looking up strings.
 */
package com.android.launcher3;

public final class MathUtils {

  public static int clamp(int value, int min, int max) {
    // For example, clamp(15, 0, 10) gives 10; when min exceeds max, min wins.
    return Math.max(min, Math.min(max, value));
  }

  /**
   * Returns the index of value in array, or -1 when it is absent.
   */
  public static int indexOf(String[] array, String value) {
    for (int i = 0; i < array.length; i++) {
      if (array[i].equals(value)) return i;
    }
    return -1;
  }
}
