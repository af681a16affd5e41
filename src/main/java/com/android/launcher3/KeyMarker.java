package com.android.launcher3;

/**
 * Marks the constructor of ClassFlagKey; it carries nothing.
 */
public interface KeyMarker {
}
