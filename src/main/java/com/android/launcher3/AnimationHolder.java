package com.android.launcher3;

/**
 * Holds a running toolbar animation.
 */
public interface AnimationHolder {
}
