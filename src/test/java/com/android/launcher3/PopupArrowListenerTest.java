/*
 * Checks the arrow of the popup that a long press opens on a placed widget, and how that popup
 * closes. openWidgetPopup installs and allows a clock provider, places a 2 x 2 widget and
 * long-clicks its host view. It then takes the drag layer's last child as the popup, whose arrow
 * is tagged with the widget item. logs joins every logged message so tests can look for the events
 * the popup writes.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.popup.PopupContainerWithArrow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PopupArrowListenerTest {

  private final Launcher launcher = Robolectric.setupActivity(Launcher.class);

  /** Long presses a placed widget, which opens its popup. */
  private PopupContainerWithArrow openWidgetPopup() {
    AppWidgetProviderInfo info = new AppWidgetProviderInfo();
    info.provider = new ComponentName("projekt.launcher", "Clock");
    shadowOf(AppWidgetManager.getInstance(launcher)).addInstalledProvider(info);
    shadowOf(AppWidgetManager.getInstance(launcher)).setAllowedToBindAppWidgets(true);
    WidgetItem item = new WidgetItem(launcher.widgetManager, info.provider, 2, 2);
    launcher.addWidget(item);
    ShadowLooper.idleMainLooper();
    assertTrue(item.hostView.performLongClick());
    ShadowLooper.idleMainLooper();
    PopupContainerWithArrow popup = (PopupContainerWithArrow) launcher.dragLayer
        .getChildAt(launcher.dragLayer.getChildCount() - 1);
    assertSame(item, popup.arrowView.getTag());
    return popup;
  }

  private static String logs() {
    StringBuilder text = new StringBuilder();
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) text.append(item.msg).append('\n');
    return text.toString();
  }

  @Test
  public void arrowHidesOnOpenAndFadesBackInOnCloseWithTheEventLogged() {
    PopupContainerWithArrow popup = openWidgetPopup();
    assertTrue(popup.isOpen);
    assertEquals(View.INVISIBLE, popup.arrowView.getVisibility());
    // Right after opening, the arrow is hidden; calling open again makes it visible.
    popup.open();
    assertEquals(View.VISIBLE, popup.arrowView.getVisibility());

    // An animated close finishes on the main looper and leaves the arrow shown at full alpha, with
    // the popup detached.
    popup.close(false);
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, popup.arrowView.getVisibility());
    assertEquals(1f, popup.arrowView.getAlpha(), 0);
    assertNull(popup.getParent());
    String logs = logs();
    // The log lines use the widget item's default toString, so only the text before its hash is
    // matched.
    assertTrue(logs, logs.contains("action=1 item=com.android.launcher3.WidgetItem@"));
    assertTrue(logs, logs.contains("container=3 points=[Point(0, 0), Point(0, 0)]"));
    assertTrue(logs, logs.contains("Popup item com.android.launcher3.WidgetItem@"));
    assertTrue(logs, logs.contains("deep shortcut open"));
  }

  @Test
  public void immediateCloseOnlyHidesAndSwipesCloseOnlyPastTheThreshold() {
    PopupContainerWithArrow popup = openWidgetPopup();
    // Clears the logs written while opening, so the checks below see only what the immediate close
    // wrote.
    ShadowLog.reset();
    popup.close(true);
    // close(true) hides the arrow and writes no deep shortcut open line.
    assertEquals(View.INVISIBLE, popup.arrowView.getVisibility());
    assertFalse(logs().contains("deep shortcut open"));

    popup.open();
    ShadowLooper.idleMainLooper();
    int height = popup.getHeight();
    assertTrue(height > 0);
    // A swipe of half the popup's height leaves it open, and one of 0.6 of its height closes and
    // detaches it, so the close point lies between the two.
    swipe(popup, height / 2f);
    assertTrue(popup.isOpen);
    swipe(popup, height * 0.6f);
    assertFalse(popup.isOpen);
    assertNull(popup.getParent());
  }

  private static void swipe(View view, float distance) {
    // Down and up share one timestamp and have no moves between them, so the two events differ
    // only in distance.
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    view.dispatchTouchEvent(
        MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
  }
}
