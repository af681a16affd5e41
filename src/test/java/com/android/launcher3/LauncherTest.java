/*
 * Starts the real Launcher activity and checks its startup wiring, the workspace long-press popup
 * that leads into SettingsActivity, and the flag that is set when a followed system setting
 * changes.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import projekt.launcher.App;
import projekt.launcher.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

  @Test
  public void launcherStartsWithItsWorkspaceInTheDragLayer() {
    Launcher launcher = Robolectric.setupActivity(Launcher.class);
    assertSame(launcher.dragLayer, launcher.workspace.getParent());
    // Starting the activity registers it with the shared LauncherAppState, and by then
    // App.onCreate has already set prefs.
    assertSame(launcher, LauncherAppState.getInstanceNoCreate().launcher);
    assertNotNull(App.prefs);
  }

  @Test
  public void workspaceLongPressOpensOptionsThatStartTheSettings() {
    Launcher launcher = Robolectric.setupActivity(Launcher.class);
    assertTrue(launcher.workspace.performLongClick());
    assertTrue(launcher.workspace.longClickPending);
    // Child 0 is the workspace, so the popup is the drag layer's next child.
    ViewGroup popup = (ViewGroup) launcher.dragLayer.getChildAt(1);
    assertTrue(popup.isShown());
    // The second option is the drawer folders one, so its click asks for that page.
    popup.getChildAt(1).performClick();
    Intent started = shadowOf(launcher).getNextStartedActivity();
    assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(SettingsActivity.PAGE_DRAWER_FOLDERS,
        started.getStringExtra(SettingsActivity.EXTRA_PAGE));
  }

  @Test
  public void followedSystemSettingMarksTheFlag() {
    Launcher launcher = Robolectric.setupActivity(Launcher.class);
    SettingsFlags.INSTANCE.set(false);
    Settings.Secure.putInt(launcher.getContentResolver(), "notification_badging", 0);
    // Idling delivers the setting change to its observer on the main looper, which sets the flag
    // back to true.
    ShadowLooper.idleMainLooper();
    assertTrue(SettingsFlags.INSTANCE.get());
  }
}
