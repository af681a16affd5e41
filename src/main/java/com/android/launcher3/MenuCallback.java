package com.android.launcher3;

/**
 * Told of the toolbar's menu events.
 */
public interface MenuCallback {
}
