package com.android.launcher3;

/**
 * An item placed in the launcher; the views that show one carry it as their tag.
 */
public class ItemInfo {
}
