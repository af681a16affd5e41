package com.android.launcher3;

/**
 * A source of a value, as ValueHolder keeps one.
 */
public interface ValueSource {
}
