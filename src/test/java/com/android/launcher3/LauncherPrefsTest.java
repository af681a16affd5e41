/*
 * Checks the LauncherPrefs getters against the raw preference file they read, which each test
 * edits directly. Most tests use App.prefs, made when the application starts. The legacy dock test
 * builds fresh LauncherPrefs objects so that each one reads the file anew. Together the tests pin
 * the defaults, the clamping of stored sizes, the first grid seed and the removal of values that
 * no getter accepts.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import projekt.launcher.App;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherPrefsTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences stored =
      app.getSharedPreferences("projekt.launcher_preferences", 0);

  @Test
  public void freshInstallReadsTheDefaults() {
    LauncherPrefs prefs = App.prefs;
    assertEquals(5, prefs.getDefaultDesktopColumns());
    assertEquals(5, prefs.getDefaultDrawerColumns());
    assertEquals(100, prefs.getDockHeight());
    assertEquals(1.0F, prefs.getIconScale(), 0);
    assertEquals(0, prefs.getTextStyle());
    assertTrue(prefs.shouldUseCondensedText());
    assertEquals("all_apps", prefs.getSwipeUpAction());
    assertEquals(ImmersiveMode.DISABLED, prefs.getImmersiveMode());
    assertEquals(ScreenLockMode.DEVICE_ADMIN, prefs.getScreenLockMode());
    assertEquals(prefs.getDefaultIconShape(), prefs.getIconShape());
    assertEquals(app.getColor(R.color.qsb_background_hotseat_default),
        prefs.getQsbBackgroundColor());
    // Read before any Launcher has started, the drawer colour is 0; the last test shows the value
    // once a Launcher has started.
    assertEquals(0, prefs.getDrawerBackgroundColor());
  }

  @Test
  public void legacyDockToggleDropsTheHeightOnlyWhenOff() {
    stored.edit().putBoolean("dock_height_toggle", true).putInt("dock_height", 120).commit();
    // While the legacy toggle is on, the stored height of 120 is kept.
    assertEquals(120, new LauncherPrefs(app).getDockHeight());
    stored.edit().putBoolean("dock_height_toggle", false).commit();
    // Once the toggle is off, the stored 120 is dropped and the default of 100 comes back, and the
    // legacy key is gone from the file.
    assertEquals(100, new LauncherPrefs(app).getDockHeight());
    assertFalse(stored.contains("dock_height_toggle"));
  }

  @Test
  public void gridKeepsItsFirstSeedAndSizesClampIntoTheirRanges() {
    LauncherPrefs prefs = App.prefs;
    // The first call seeds 4 rows, and a later seed of 6 is ignored. A drawer seed of 3 also
    // becomes the default drawer column count, which reads 5 on a fresh install.
    assertEquals(4, prefs.getDesktopRows(4));
    assertEquals(4, prefs.getDesktopRows(6));
    assertEquals(3, prefs.getDrawerColumns(3));
    assertEquals(3, prefs.getDefaultDrawerColumns());
    stored.edit().putInt("dock_height", 500).putInt("pref_custom_icon_size", 10)
        .putBoolean("pref_enable_custom_icon_text_color", true).commit();
    // A stored dock height of 500 reads back as 160, and a stored icon size of 10 reads back as a
    // scale of 0.5.
    assertEquals(160, prefs.getDockHeight());
    assertEquals(0.5F, prefs.getIconScale(), 0);
  }

  @Test
  public void unsupportedValuesAreRemovedAndAnsweredWithTheDefault() {
    LauncherPrefs prefs = App.prefs;
    stored.edit().putString("pref_temperature_unit", "use_rankine")
        .putString("status_navigation_bars", "sideways")
        .putString("pref_lock_screen_mode", "screen_lock_magic")
        .putString("pref_override_icon_shape", "M1 1Z").commit();
    assertEquals(TemperatureUnit.CELSIUS, prefs.getTemperatureUnit());
    assertEquals(ImmersiveMode.DISABLED, prefs.getImmersiveMode());
    assertEquals(ScreenLockMode.DEVICE_ADMIN, prefs.getScreenLockMode());
    assertEquals(prefs.getDefaultIconShape(), prefs.getIconShape());
    // Reading the defaults removed all four bad values, so the file is empty. A well-formed path
    // in the shape key is then returned as stored.
    assertTrue(stored.getAll().isEmpty());
    stored.edit().putString("pref_override_icon_shape", "M0 0H100V100H0Z").commit();
    assertEquals("M0 0H100V100H0Z", prefs.getIconShape());
  }

  @Test
  public void temperatureDefaultFollowsTheNetworkCountry() {
    // The same prefs object answers differently once the network country changes, so the default
    // is worked out on each call.
    shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
    assertEquals(TemperatureUnit.CELSIUS, App.prefs.getTemperatureUnit());
    // The network gives its country in lower case.
    shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("us");
    assertEquals(TemperatureUnit.FAHRENHEIT, App.prefs.getTemperatureUnit());
  }

  @Test
  @Config(qualifiers = "sw600dp-land")
  public void qsbColourFollowsTheDeviceTypeUnlessCustom() {
    // The sw600dp-land qualifier runs this test as a large landscape screen, where the default
    // search bar colour is the transparent one and not the hotseat default seen on the phone
    // screen.
    assertEquals(app.getColor(R.color.qsb_background_hotseat_transparent),
        App.prefs.getQsbBackgroundColor());
    // With the toggle on, the stored custom colour is returned unchanged.
    stored.edit().putBoolean("pref_drawer_qsb_color_toggle", true)
        .putInt("pref_drawer_qsb_color", 0xFF00FF00).commit();
    assertEquals(0xFF00FF00, App.prefs.getQsbBackgroundColor());
  }

  @Test
  public void drawerBackgroundComesFromTheLauncherTheme() {
    Robolectric.setupActivity(Launcher.class);
    assertEquals(0xE6F5F5F5, App.prefs.getDrawerBackgroundColor());
  }
}
