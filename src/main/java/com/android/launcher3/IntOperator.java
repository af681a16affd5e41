/*
 * Subclasses supply apply; the constructor only stores name and does no check on it.
 */
package com.android.launcher3;

/**
 * An operation on an int, with the name it is known by (may be null).
 */
public abstract class IntOperator {

  public final String name;

  public IntOperator(String name) {
    this.name = name;
  }

  public abstract int apply(int value);
}
