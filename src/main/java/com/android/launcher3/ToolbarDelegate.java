/*
 * Declares what a toolbar implementation must provide: title, icon, logo and custom-view handling,
 * display options and navigation mode, menu inflation, visibility and callbacks, action-view
 * collapse, and hooks into the window title and callback. It holds no code, and callers work only
 * through these methods.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Operations of a toolbar that shows a title, an icon, a custom view and a menu.
 */
public interface ToolbarDelegate {


  AnimationHolder animateVisibility(int newVisibility, long startDelay);

  void collapseActionView();

  void dismissPopupMenus();

  Context getContext();

  View getCustomView();

  int getDisplayOptions();

  CharSequence getTitle();

  ViewGroup getContainer();

  int getNavigationMode();

  boolean hasExpandedActionView();

  boolean hasIcon();

  boolean hasLogo();

  void hide();

  void inflateMenu(Menu menu, MenuController.Callback callback);

  void invalidateMenu();

  boolean isOverflowShowing();

  boolean isMenuShowing();

  void collapseMenu();

  void setCustomView(View view);

  void setDisplayOptions(int options);

  void setHomeButtonEnabled(boolean enabled);

  void setTitle(CharSequence title);

  void setMenuVisible(boolean visible);

  void setWindowTitle(CharSequence title);

  void setIcon(Drawable icon);

  void setIconResource(int resId);

  void setWindowCallback(Window.Callback callback);

  void setMenuCallback(MenuCallback callback);

  boolean hasMenu();
}
