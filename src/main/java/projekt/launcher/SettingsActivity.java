/*
 * Shows a single settings page as the activity's whole content, and picks the drawer folders page
 * only when EXTRA_PAGE equals PAGE_DRAWER_FOLDERS.
 */
package projekt.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.fragments.theming.TypographyFragment;

/**
 * Hosts one settings page, chosen by the EXTRA_PAGE extra (the typography page by default).
 */
public class SettingsActivity extends AppCompatActivity {

  public static final String EXTRA_PAGE = "page";
  public static final String PAGE_DRAWER_FOLDERS = "drawer_folders";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation the fragment manager restores the page itself, so a page is placed only on a
    // first start.
    if (savedInstanceState == null) {
      Fragment page = PAGE_DRAWER_FOLDERS.equals(getIntent().getStringExtra(EXTRA_PAGE))
          ? new DrawerFolderFragment() : new TypographyFragment();
      // commitNow puts the page in place before onCreate returns, so it can be found by id
      // straight away.
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, page)
          .commitNow();
    }
  }
}
