package com.android.launcher3;

import android.content.SharedPreferences;

public final class PreferenceUtils {

  /**
   * Removes key at once. editorName only names the caller's edit.
   */
  public static void removePreference(SharedPreferences prefs, String editorName, String key) {
    prefs.edit().remove(key).commit();
  }
}
