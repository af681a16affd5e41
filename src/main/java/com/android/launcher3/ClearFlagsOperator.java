package com.android.launcher3;

/**
 * Clears the given flags from the target int.
 */
public final class ClearFlagsOperator extends IntOperator {
  public final int mask;

  public ClearFlagsOperator(int flags) {
    super(null);
    mask = flags;
  }

  @Override
  public int apply(int i) {
    // Example: i = 0b1011 and mask = 0b0011 give 0b1000. Bits outside the mask are kept.
    return i & ~mask;
  }
}
