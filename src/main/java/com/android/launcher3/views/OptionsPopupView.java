/*
 * Builds the vertical list of options that opens on a workspace long press, with one text row per
 * option. A click on a row closes the popup and starts SettingsActivity, passing the page to show
 * in the EXTRA_PAGE extra.
 */
package com.android.launcher3.views;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import projekt.launcher.R;
import projekt.launcher.SettingsActivity;

/**
 * The launcher's options, shown on a long press of the workspace: the ways into the settings.
 */
public class OptionsPopupView extends LinearLayout {

  public OptionsPopupView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setBackgroundColor(context.getColor(R.color.popup_background));
    // A null page never equals PAGE_DRAWER_FOLDERS, so SettingsActivity opens the typography page
    // for this row.
    addOption(R.string.typography_title, null);
    addOption(R.string.drawer_folders_title, SettingsActivity.PAGE_DRAWER_FOLDERS);
  }

  private void addOption(int titleId, String page) {
    TextView option = new TextView(getContext());
    option.setText(titleId);
    // These paddings are in pixels, not dp.
    option.setPadding(48, 32, 48, 32);
    option.setOnClickListener(v -> {
      ((ViewGroup) getParent()).removeView(this);
      v.getContext().startActivity(new Intent(v.getContext(), SettingsActivity.class)
          .putExtra(SettingsActivity.EXTRA_PAGE, page));
    });
    addView(option);
  }
}
