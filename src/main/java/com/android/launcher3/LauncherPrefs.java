/*
 * Wraps the launcher's private SharedPreferences file with typed getters and a few setters,
 * turning stored strings, flags and ints into the enums, colors, counts and scale factors the rest
 * of the launcher reads. The constructor opens the file and runs a one-off migration of an old
 * dock height flag, so every later read sees migrated data. Many getters pair a toggle key with a
 * value key: when the toggle is off they return a fixed fallback such as 1.0, -1 or a
 * resource-derived color. Grid getters persist their first default, and the enum and icon-shape
 * getters delete stored values they cannot map.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import projekt.launcher.R;

public final class LauncherPrefs {

  /**
   * Used for resource lookups, the telephony service and theme colors; the preference file itself
   * is opened once in the constructor.
   */
  public final Context context;
  /**
   * Every getter reads this live, so nothing is cached here and a change seen by a registered
   * listener is visible on the next call.
   */
  public final SharedPreferences sharedPreferences;

  public LauncherPrefs(Context context) {
    this.context = context;
    this.sharedPreferences =
        context.getSharedPreferences("projekt.launcher_preferences", Context.MODE_PRIVATE);
    // Migrate the old dock height toggle: a disabled toggle drops the stored custom height.
    if (sharedPreferences.contains("dock_height_toggle")) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      boolean isDockHeightToggled =
          sharedPreferences.getBoolean("dock_height_toggle", false);
      // With the toggle off the custom height is dropped, so getDockHeight falls back to 100
      // clamped into the resource range; with it on the stored height is kept.
      if (!isDockHeightToggled) editor.remove("dock_height");
      // Removing the toggle key makes the migration run only once, since the contains check fails
      // on every later construction.
      editor.remove("dock_height_toggle");
      // commit writes synchronously, so the migrated state is on disk before any getter runs.
      editor.commit();
    }
  }

  public final void registerPreferenceChangeListener(
      SharedPreferences.OnSharedPreferenceChangeListener listener) {
    sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
  }

  public final InvariantDeviceProfile getInvariantDeviceProfile() {
    return LauncherAppState.getInstanceNoCreate().getInvariantDeviceProfile();
  }

  public final int getDefaultDesktopColumns() {
    // Passes the profile's numColumns as the default, which getDesktopColumns stores on its first
    // call.
    return getDesktopColumns(getInvariantDeviceProfile().numColumns);
  }

  public final int getDefaultDrawerColumns() {
    // Uses the same numColumns as the desktop, so the drawer's first stored column count equals
    // the profile's desktop column count.
    return getDrawerColumns(getInvariantDeviceProfile().numColumns);
  }

  public final boolean isTwoRowDockEnabled() {
    return sharedPreferences.getBoolean("pages_two_row_dock", false);
  }

  public final boolean isDockEnabled() {
    return sharedPreferences.getBoolean("pages_enable_dock", true);
  }

  public final boolean isWallpaperDimmerEnabled() {
    return sharedPreferences.getBoolean("wallpaper_dimmer_toggle", false);
  }

  public final String getSwipeUpAction() {
    return sharedPreferences.getString("pref_swipe_up_action", "all_apps");
  }

  public final boolean shouldShowWorkspaceSearchBar() {
    return sharedPreferences.getBoolean("pref_show_workspace_search_bar", false);
  }

  public final boolean shouldShowDrawerSearchBar() {
    return sharedPreferences.getBoolean("pref_show_drawer_search_bar", true);
  }

  public final boolean shouldShowDockSearchBar() {
    return sharedPreferences.getBoolean("pref_show_dock_search_bar", true);
  }

  public final int getIconTextColor() {
    int iconColor = -1;
    // When the toggle is on but no color is stored, the -1 sentinel comes back just as if the
    // toggle were off.
    if (sharedPreferences.getBoolean("pref_custom_icon_text_color_toggle", false)) {
      iconColor = sharedPreferences.getInt("pref_custom_icon_text_color", iconColor);
    }
    return iconColor;
  }

  public final boolean isSesameSearchEnabled() {
    return sharedPreferences.getBoolean("pref_enable_sesame_search", false);
  }

  public final boolean isSesameLongpressEnabled() {
    return sharedPreferences.getBoolean("pref_enable_sesame_longpress", false);
  }

  // Stores the given default on first use so later reads keep it.
  public final int getDesktopRows(int defValue) {
    if (!sharedPreferences.contains("pref_desktop_rows")) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("pref_desktop_rows", defValue);
      editor.commit();
    }
    return sharedPreferences.getInt("pref_desktop_rows", defValue);
  }

  public final int getDesktopColumns(int defValue) {
    // Example: a first call with 5 stores 5; a later call with 4 still returns 5 until the key is
    // changed or removed.
    if (!sharedPreferences.contains("pref_desktop_columns")) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("pref_desktop_columns", defValue);
      editor.commit();
    }
    return sharedPreferences.getInt("pref_desktop_columns", defValue);
  }

  /**
   * Same write-once default as the desktop getters, but under its own key, so desktop and drawer
   * grids are stored independently.
   */
  public final int getDrawerRows(int defValue) {
    if (!sharedPreferences.contains("pref_drawer_rows")) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("pref_drawer_rows", defValue);
      editor.commit();
    }
    return sharedPreferences.getInt("pref_drawer_rows", defValue);
  }

  public final int getDrawerColumns(int defValue) {
    if (!sharedPreferences.contains("pref_drawer_columns")) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("pref_drawer_columns", defValue);
      editor.commit();
    }
    return sharedPreferences.getInt("pref_drawer_columns", defValue);
  }

  public final boolean shouldUseCondensedText() {
    return sharedPreferences.getBoolean("pref_use_condensed_text", true);
  }

  public final String getIconPack() {
    // Shares the key written by setIconPack; with nothing stored the result is an empty string.
    return sharedPreferences.getString("pref_icon_pack", "");
  }

  public final TemperatureUnit getTemperatureUnit() {
    TemperatureUnit unit = TemperatureUnit.CELSIUS;
    // The key comes from getTemperatureUnitKey, so with nothing stored the choice follows the
    // country check there.
    String preference = getTemperatureUnitKey();
    switch (preference) {
      case "use_fahrenheit":
        return TemperatureUnit.FAHRENHEIT;
      case "use_celsius":
        return unit;
      case "use_kelvin":
        return TemperatureUnit.KELVIN;
      default:
        // An unknown stored string is logged and deleted, so the next call falls back to the
        // country-based default; this call returns Celsius.
        Log.e("Prefs", "Weather unit {" + preference + "} not supported");
        PreferenceUtils.removePreference(
            this.sharedPreferences, "pref_temperature_unit");
        return unit;
    }
  }

  // Defaults to Fahrenheit only when the network (or locale) country is the US.
  public final String getTemperatureUnitKey() {
    String countryCode;
    TelephonyManager tm = ContextCompat.getSystemService(context, TelephonyManager.class);
    String defaultChoice = "use_celsius";
    // A null service or a null network ISO skips the country check and leaves Celsius as the
    // default.
    if (tm != null && (countryCode = tm.getNetworkCountryIso()) != null) {
      // An empty network ISO falls back to the default locale's country. Example: ISO "us" matches
      // Locale.US's "US" ignoring case and picks Fahrenheit; "de" picks Celsius.
      String country = countryCode.isEmpty() ? Locale.getDefault()
                                                   .getCountry() : countryCode;
      defaultChoice =
          Locale.US.getCountry().equalsIgnoreCase(country) ? "use_fahrenheit" : "use_celsius";
    }
    // A stored choice always wins over the derived default.
    return sharedPreferences.getString("pref_temperature_unit", defaultChoice);
  }

  public final String getWeatherOwmLocation() {
    // Returns null when nothing is stored.
    return sharedPreferences.getString("pref_weather_owm_location", null);
  }

  /**
   * Each setter writes one key with commit, which blocks until the write is done.
   */
  public final void setDrawerTabs(String value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("drawer_tabs", value);
    editor.commit();
  }

  public final void setDrawerFolders(String value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("drawer_folders", value);
    editor.commit();
  }

  public final void setIconPack(String value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("pref_icon_pack", value);
    editor.commit();
  }

  public final int getDockHeight() {
    int min = context.getResources().getInteger(R.integer.dock_height_min);
    int max = context.getResources().getInteger(R.integer.dock_height_max);
    // The stored height defaults to 100 and is clamped into the dock_height_min to dock_height_max
    // resource range, so an out-of-range stored value is never returned as is.
    return MathUtils.clamp(sharedPreferences.getInt("dock_height", 100), min, max);
  }

  public final boolean isDockIconTextEnabled() {
    // With the custom dock text color toggle off this returns true; only with it on does the
    // stored flag, default false, decide.
    return isCustomDockIconTextColorEnabled() ? sharedPreferences.getBoolean(
        "pref_enable_dock_icon_text", false) : true;
  }

  public final boolean isDockIconTextColorToggled() {
    return sharedPreferences.getBoolean("pref_custom_dock_icon_text_color_toggle", false);
  }

  public final boolean shouldDrawIconBackShape() {
    return sharedPreferences.getBoolean("pref_draw_icon_back_shape", false);
  }

  /**
   * These two resource bounds clamp each icon and text scale percentage below before it is divided
   * by 100.
   */
  public final int getIconographySizeMin() {
    return context.getResources().getInteger(R.integer.iconography_size_min);
  }

  public final int getIconographySizeMax() {
    return context.getResources().getInteger(R.integer.iconography_size_max);
  }

  public final boolean isCustomIconTextColorEnabled() {
    return sharedPreferences.getBoolean("pref_enable_custom_icon_text_color", false);
  }

  public final float getIconTextScale() {
    // Example: a stored 120 within the resource range gives 1.2; a value outside is first clamped
    // to the nearest bound; with the toggle off the scale is 1.0 whatever is stored.
    return isCustomIconTextColorEnabled() ? MathUtils.clamp(sharedPreferences.getInt(
        "pref_custom_icon_text_scale", 100), getIconographySizeMin(),
        getIconographySizeMax()) / 100.0F : 1.0F;
  }

  public final float getIconScale() {
    // Reads its own size key but is gated by the same toggle as getIconTextScale, so both switch
    // on and off together.
    return isCustomIconTextColorEnabled() ? MathUtils.clamp(sharedPreferences.getInt(
        "pref_custom_icon_size", 100), getIconographySizeMin(),
        getIconographySizeMax()) / 100.0F : 1.0F;
  }

  public final boolean isCustomWorkspaceIconTextColorEnabled() {
    return sharedPreferences.getBoolean("pref_enable_custom_workspace_icon_text_color",
        false);
  }

  public final float getWorkspaceIconScale() {
    // Same clamp-and-divide as the other scales, gated by the workspace toggle and defaulting to
    // 100, which gives 1.0.
    return isCustomWorkspaceIconTextColorEnabled() ? MathUtils.clamp(sharedPreferences.getInt(
        "pref_custom_workspace_icon_size", 100), getIconographySizeMin(),
        getIconographySizeMax()) / 100.0F : 1.0F;
  }

  public final boolean isCustomFolderTweaksEnabled() {
    return sharedPreferences.getBoolean("pref_enable_custom_folder_tweaks", false);
  }

  public final float getFolderIconTextScale() {
    // The folder text scale and folder icon scale share this one toggle.
    return isCustomFolderTweaksEnabled() ? MathUtils.clamp(sharedPreferences.getInt(
        "pref_custom_folder_icon_text_scale", 100), getIconographySizeMin(),
        getIconographySizeMax()) / 100.0F : 1.0F;
  }

  public final float getFolderIconScale() {
    return isCustomFolderTweaksEnabled() ? MathUtils.clamp(sharedPreferences.getInt(
        "pref_custom_folder_icon_size", 100), getIconographySizeMin(),
        getIconographySizeMax()) / 100.0F : 1.0F;
  }

  public final boolean isCustomDockIconTextColorEnabled() {
    return sharedPreferences.getBoolean("pref_enable_custom_dock_icon_text_color", false);
  }

  public final float getDockIconTextScale() {
    // The dock text scale and dock icon scale share the toggle that also decides
    // isDockIconTextEnabled.
    return isCustomDockIconTextColorEnabled() ? MathUtils.clamp(sharedPreferences.getInt(
        "pref_custom_dock_icon_text_scale", 100), getIconographySizeMin(),
        getIconographySizeMax()) / 100.0F : 1.0F;
  }

  public final float getDockIconScale() {
    return isCustomDockIconTextColorEnabled() ? MathUtils.clamp(sharedPreferences.getInt(
        "pref_custom_dock_icon_size", 100), getIconographySizeMin(),
        getIconographySizeMax()) / 100.0F : 1.0F;
  }

  // Falls back to the default shape (and clears the stored value) when it is no longer offered.
  public final String getIconShapeOverride() {
    String savedValue =
        sharedPreferences.getString("pref_override_icon_shape", getDefaultIconShape());
    String[] availableShape =
        context.getResources().getStringArray(R.array.icon_shape_override_paths_values);
    // A -1 index means the saved path is not among the offered values; the key is removed so later
    // reads start from the default again. With nothing stored the saved value is the default
    // itself, so it goes through the same check and the default is returned either way.
    if (MathUtils.indexOf(availableShape, savedValue) == -1) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.remove("pref_override_icon_shape");
      editor.commit();
      return getDefaultIconShape();
    } else {
      return savedValue;
    }
  }

  public final String getDefaultIconShape() {
    // getIdentifier returns 0 when the system config_icon_mask string is absent, and the bundled
    // round path is used instead.
    int resId = context.getResources().getIdentifier("config_icon_mask", "string", "android");
    if (resId == 0) resId = R.string.round_icon_shape_path;
    return context.getString(resId);
  }

  public final String getIconShape() {
    String overridePath = getIconShapeOverride();
    // An empty override, if the resource list offers one, also yields the default shape.
    return overridePath.isEmpty() ? getDefaultIconShape() : overridePath;
  }

  public final int getTextStyle() {
    // The style is stored as a string; a value that does not parse as an integer makes parseInt
    // throw NumberFormatException.
    String string = sharedPreferences.getString("pref_text_style", "0");
    return Integer.parseInt(string);
  }

  public final boolean isSesameWorkspaceSearchEnabled() {
    return sharedPreferences.getBoolean("pref_enable_sesame_workspace_search", false);
  }

  public final boolean isKeyScrollWallpaperEnabled() {
    return sharedPreferences.getBoolean("key_scroll_wallpaper", false);
  }

  public final boolean shouldShowWorkTab() {
    return sharedPreferences.getBoolean("pref_show_work_tab", true);
  }

  public final float getNotificationDotScale() {
    // Unlike the icon scales this percentage is not clamped: a stored 150 gives 1.5.
    return sharedPreferences.getBoolean("pref_enable_custom_notification_dot_size", false)
        ? sharedPreferences.getInt("pref_notification_dot_size", 100) / 100.0F : 1.0F;
  }

  public final boolean isSearchBarColored() {
    return sharedPreferences.getBoolean("pref_show_search_bar_colored_g", false);
  }

  public final boolean shouldShowSearchBarOriginal() {
    return sharedPreferences.getBoolean("pref_show_search_bar_original_g", false);
  }

  public final ImmersiveMode getImmersiveMode() {
    ImmersiveMode default_mode = ImmersiveMode.DISABLED;
    String preference =
        sharedPreferences.getString("status_navigation_bars", "show_both");
    // Example mapping: "sb_only" keeps only the status bar, so the navigation bar is hidden;
    // "nav_only" hides the status bar instead.
    if (preference != null) {
      switch (preference) {
        case "sb_only":
          return ImmersiveMode.HIDE_NAVIGATION_BAR;
        case "show_both":
          return default_mode;
        case "nav_only":
          return ImmersiveMode.HIDE_STATUS_BAR;
        case "hide_both":
          return ImmersiveMode.ENABLED;
        default:
          break;
      }
    }
    // Any unmatched or null value is logged and deleted so the next read returns the show_both
    // default.
    Log.e("Prefs", "Immersive mode " + preference + " not supported");
    PreferenceUtils.removePreference(
        this.sharedPreferences, "status_navigation_bars");
    return default_mode;
  }

  public final ScreenLockMode getScreenLockMode() {
    ScreenLockMode defaultMode = ScreenLockMode.DEVICE_ADMIN;
    String preference =
        sharedPreferences.getString("pref_lock_screen_mode", "screen_lock_device_admin");
    // Only these three strings map to modes; the stored default matches the device admin case.
    if (preference != null) {
      switch (preference) {
        case "screen_lock_accessibility":
          return ScreenLockMode.ACCESSIBILITY;
        case "screen_lock_device_admin":
          return defaultMode;
        case "screen_lock_rooted":
          return ScreenLockMode.ROOT;
        default:
          break;
      }
    }
    // An unmatched or null value is logged and deleted, so later reads get the device admin
    // default without logging again.
    Log.e("Prefs", "Screen lock mode {" + preference + "} not supported");
    PreferenceUtils.removePreference(
        this.sharedPreferences, "pref_lock_screen_mode");
    return defaultMode;
  }

  public final boolean isMinusOneEnabled() {
    return sharedPreferences.getBoolean("pref_enable_minus_one", true);
  }

  public final boolean isCustomGradientGlowEnabled() {
    return sharedPreferences.getBoolean("pref_enable_custom_gradient_glow", false);
  }

  public final int getGlowOpacity() {
    // -1 signals the toggle is off; 100 is returned when the toggle is on and nothing is stored.
    return isCustomGradientGlowEnabled() ? sharedPreferences.getInt(
        "pref_glow_opacity", 100) : -1;
  }

  public final int getGlowOverflow() {
    return isCustomGradientGlowEnabled() ? sharedPreferences.getInt("pref_glow_overflow",
        100) : -1;
  }

  public final int getDockBackgroundColor() {
    // Each of these color getters returns -1 when its toggle is off and also when the toggle is on
    // with no color stored.
    return sharedPreferences.getBoolean("pref_dock_background_color_toggle",
        false) ? sharedPreferences.getInt("pref_dock_background_color",
        -1) : -1;
  }

  public final int getDockIndicatorColor() {
    return sharedPreferences.getBoolean("pref_dock_indicator_color_toggle",
        false) ? sharedPreferences.getInt("pref_dock_indicator_color",
        -1) : -1;
  }

  public final int getFolderBackgroundColor() {
    return sharedPreferences.getBoolean("pref_folder_background_color_toggle",
        false) ? sharedPreferences.getInt("pref_folder_background_color",
        -1) : -1;
  }

  public final int getQsbBackgroundColor() {
    // Only the enum's position is used: ordinals 0 to 3 map to the four hotseat background colors,
    // and any other ordinal throws IllegalStateException.
    int ordinal = GridUtils.getDeviceType(this.context).ordinal();
    int colorRes;

    switch (ordinal) {
      case 0:
        colorRes = R.color.qsb_background_hotseat_default;
        break;
      case 1:
        colorRes = R.color.qsb_background_hotseat_dark;
        break;
      case 2:
        colorRes = R.color.qsb_background_hotseat_black;
        break;
      case 3:
        colorRes = R.color.qsb_background_hotseat_transparent;
        break;
      default:
        throw new IllegalStateException();
    }
    int default_background_color = ContextCompat.getColor(context, colorRes);
    // The custom color applies only with its toggle on; otherwise, or when none is stored, the
    // resource color is returned.
    return sharedPreferences.getBoolean("pref_drawer_qsb_color_toggle",
            false)
        ? sharedPreferences.getInt("pref_drawer_qsb_color",
            default_background_color) : default_background_color;
  }

  public final boolean shouldShowPredictions() {
    return sharedPreferences.getBoolean("pref_show_predictions", false);
  }

  public final boolean shouldShowSmartspaceEvents() {
    return sharedPreferences.getBoolean("pref_smartspace_show_events", false);
  }

  public final boolean shouldShowSmartspaceInDock() {
    return sharedPreferences.getBoolean("pref_show_smartspace_in_dock", false);
  }

  public final int getDrawerScrollIndicator() {
    // The default comes from GridUtils and also fills in when the toggle is on but no indicator is
    // stored.
    int defIndicator = GridUtils.getDefaultScrollIndicator(this.context);
    return sharedPreferences.getBoolean("pref_drawer_scroll_indicator_toggle",
            false)
        ? sharedPreferences.getInt("pref_drawer_scroll_indicator",
            defIndicator) : defIndicator;
  }

  public final int getDrawerBackgroundColor() {
    int defaultBackgroundColor;
    Launcher launcher = LauncherAppState.getInstanceNoCreate().launcher;

    // The theme's allAppsScrimColor is read from the running Launcher; when the app state holds no
    // launcher the default is 0.
    defaultBackgroundColor =
        launcher != null ? ThemeUtils.getAttrColor(launcher, R.attr.allAppsScrimColor)
                          : 0;
    return sharedPreferences.getBoolean("pref_enable_custom_drawer_background",
            false)
        ? sharedPreferences.getInt("pref_custom_drawer_background_color",
            defaultBackgroundColor) : defaultBackgroundColor;
  }

  public final int getDrawerBackgroundOpacity() {
    // Shares the toggle key with getDrawerBackgroundColor, so color and opacity are enabled
    // together; the stored level is not clamped, and -1 means the toggle is off.
    return sharedPreferences.getBoolean("pref_enable_custom_drawer_background",
        false) ? sharedPreferences.getInt("pref_drawer_opacity_level",
        100) : -1;
  }

}
