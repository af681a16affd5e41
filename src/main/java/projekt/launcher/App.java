/*
 * Builds the launcher's shared state once per process in onCreate: the application context holder,
 * the LauncherAppState instance and the preferences held in prefs.
 */
package projekt.launcher;

import android.app.Application;

import com.android.launcher3.ContextHolder;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherPrefs;

/**
 * The launcher's application: sets up the shared state before any activity starts.
 */
public class App extends Application {

  public static LauncherPrefs prefs;

  @Override
  public void onCreate() {
    super.onCreate();
    ContextHolder.context = getApplicationContext();
    LauncherAppState.instance = new LauncherAppState(this);
    prefs = new LauncherPrefs(this);
  }
}
