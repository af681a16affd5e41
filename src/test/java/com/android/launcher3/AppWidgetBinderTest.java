/*
 * Checks how Launcher.addWidget binds placed widgets through AppWidgetBinder. The launcher's
 * AppWidgetHost is swapped for one that hands out ids from 7 upward and records each deleted id,
 * so tests can see which ids were taken and which were given back. installClock sets whether the
 * clock provider is installed and whether binding is allowed. place adds a widget of a given span
 * and then idles the main looper.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetBinderTest {

  private final Launcher launcher = Robolectric.setupActivity(Launcher.class);
  private final ComponentName clock = new ComponentName("projekt.launcher", "Clock");
  private final ShadowAppWidgetManager widgets =
      shadowOf(AppWidgetManager.getInstance(launcher));
  private final List<Integer> deleted = new ArrayList<>();
  private int nextId = 7;

  {
    // The instance initializer runs after the field initializers above, so launcher already exists
    // when its host is replaced.
    launcher.appWidgetHost = new AppWidgetHost(launcher, Launcher.APPWIDGET_HOST_ID) {
      @Override
      public int allocateAppWidgetId() {
        return nextId++;
      }

      @Override
      public void deleteAppWidgetId(int appWidgetId) {
        deleted.add(appWidgetId);
      }
    };
  }

  private void installClock(boolean allowed) {
    AppWidgetProviderInfo info = new AppWidgetProviderInfo();
    info.provider = clock;
    widgets.addInstalledProvider(info);
    widgets.setAllowedToBindAppWidgets(allowed);
  }

  private AppWidgetBinder place(int spanX, int spanY) {
    AppWidgetBinder binder = launcher.addWidget(new WidgetItem(launcher.widgetManager, clock, spanX, spanY));
    ShadowLooper.idleMainLooper();
    return binder;
  }

  private static List<Integer> sizes(Bundle options) {
    // Reads the four size bounds in the order min width, min height, max width, max height.
    return Arrays.asList(options.getInt("appWidgetMinWidth"), options.getInt("appWidgetMinHeight"),
        options.getInt("appWidgetMaxWidth"), options.getInt("appWidgetMaxHeight"));
  }

  @Test
  public void placedWidgetsAreBoundWithTheirSizesAndRemovedCleanly() {
    installClock(true);
    AppWidgetBinder small = place(2, 1);
    AppWidgetBinder large = place(4, 2);
    // A 320 x 470 dp screen in a 5 x 5 grid, less 8 dp padding on each side.
    assertEquals(Arrays.asList(112, 48, 172, 78), sizes(small.item.options));
    assertEquals(Arrays.asList(240, 112, 360, 172), sizes(large.item.options));
    AppWidgetHostView view = small.item.hostView;
    assertSame(launcher.dragLayer, view.getParent());
    assertEquals(7, view.getAppWidgetId());
    assertEquals(Arrays.asList(small, large), launcher.model.listeners);

    // onRemove is called twice, and each call hands id 7 to the host. Afterwards the view is
    // detached, the item holds no view, and only the large binder still listens to the model.
    small.onRemove();
    small.onRemove();
    assertNull(view.getParent());
    assertNull(small.item.hostView);
    assertEquals(Arrays.asList(7, 7), deleted);
    assertEquals(Arrays.asList(large), launcher.model.listeners);
  }

  @Test
  public void readyRefusedAndEmptyPathsBindNothing() {
    // No provider is installed yet, so nothing is bound and the drag layer still holds only the
    // workspace.
    AppWidgetBinder none = place(2, 1);
    assertNull(none.pendingBind);
    assertEquals(1, launcher.dragLayer.getChildCount());

    installClock(false);
    // With binding refused, id 7 is taken and then given back, which leaves the binder's id at -1
    // and no host view. The earlier call with no provider took no id at all.
    AppWidgetBinder refused = place(2, 1);
    assertNull(refused.item.hostView);
    assertEquals(-1, refused.appWidgetId);
    assertEquals(Arrays.asList(7), deleted);

    WidgetItem ready = new WidgetItem(launcher.widgetManager, clock, 1, 1);
    // An item that already has a host view still gets its 1 x 1 sizes, but it takes no new id, as
    // nextId stays 8.
    ready.hostView = new AppWidgetHostView(launcher);
    launcher.addWidget(ready);
    assertEquals(48, ready.options.getInt("appWidgetMinWidth"));
    assertEquals(8, nextId);
  }
}
