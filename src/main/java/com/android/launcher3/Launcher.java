/*
 * Activity that builds the home screen in code, with the Workspace as the drag layer's first child
 * and widget views and popups added above it. It registers itself in LauncherAppState once built.
 */
package com.android.launcher3;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The home screen: a drag layer that holds the workspace, the placed widgets and the popups.
 */
public class Launcher extends Activity {

  public static final int APPWIDGET_HOST_ID = 1024;

  public final BindController model = new BindController();
  private final SettingsChangeObserver settingsObserver = new SettingsChangeObserver();
  public AppWidgetHost appWidgetHost;
  public WidgetManager widgetManager;
  public FrameLayout dragLayer;
  public Workspace workspace;
  private UserEventDispatcher userEventDispatcher;

  public static Launcher getLauncherHolder(Context context) {
    // Unwraps wrapper contexts through getBaseContext until it reaches this activity; a context
    // that does not lead to a Launcher ends in an exception.
    while (!(context instanceof Launcher)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return (Launcher) context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    appWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);
    widgetManager = new WidgetManager(this);
    userEventDispatcher = new UserEventDispatcher();
    dragLayer = new FrameLayout(this);
    workspace = new Workspace(this);
    workspace.setOnLongClickListener(WorkspaceLongClickListener.INSTANCE);
    // Added first, so everything added to the drag layer later draws above the workspace.
    dragLayer.addView(workspace);
    setContentView(dragLayer);
    // Notification dots follow the system setting.
    getContentResolver().registerContentObserver(
        Settings.Secure.getUriFor("notification_badging"), false, settingsObserver);
    // Done last, so the shared state points at this activity only once its fields exist;
    // LauncherAppState.instance must already be set.
    LauncherAppState.getInstanceNoCreate().launcher = this;
  }

  @Override
  protected void onDestroy() {
    getContentResolver().unregisterContentObserver(settingsObserver);
    super.onDestroy();
  }

  public UserEventDispatcher getUserEventDispatcher() {
    return userEventDispatcher;
  }

  /**
   * Places a widget: its binder joins the model and binds it into the drag layer.
   */
  public AppWidgetBinder addWidget(WidgetItem item) {
    View itemView = new View(this);
    itemView.setTag(item);
    AppWidgetBinder binder = new AppWidgetBinder(this, itemView);
    // The binder is listed in the model before bind runs, and bind gets no popup or swipe
    // detector.
    model.listeners.add(binder);
    binder.bind(null, null);
    return binder;
  }
}
