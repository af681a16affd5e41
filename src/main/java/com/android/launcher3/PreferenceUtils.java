/*
 * Removes a preference with commit, which writes synchronously and blocks until the write
 * finishes.
 */
package com.android.launcher3;

import android.content.SharedPreferences;

public final class PreferenceUtils {

  /**
   * Removes key at once.
   */
  public static void removePreference(SharedPreferences prefs, String key) {
    prefs.edit().remove(key).commit();
  }
}
