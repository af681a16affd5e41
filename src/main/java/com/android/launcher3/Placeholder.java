/*
 * Empty type with no members, used as the element type of ItemArrayFilter.
 */
package com.android.launcher3;

public class Placeholder {}
