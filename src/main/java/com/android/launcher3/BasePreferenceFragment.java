/*
 * Base for settings screens. Every preference XML that a subclass inflates is bound to one named
 * shared-preferences file instead of the default one, so all pages read and write the same store.
 */
package com.android.launcher3;

import androidx.preference.PreferenceFragmentCompat;

/**
 * A settings page whose preferences are kept in the launcher preferences, where LauncherPrefs
 * reads them.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

  @Override
  public void addPreferencesFromResource(int preferencesResId) {
    // Set before inflating, since the preferences read their stored values when attached.
    getPreferenceManager().setSharedPreferencesName("projekt.launcher_preferences");
    super.addPreferencesFromResource(preferencesResId);
  }
}
