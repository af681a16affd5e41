/*
 * Drives the drawer folders page through SettingsActivity and its edit dialog. open starts the
 * activity with the drawer folders extra and takes the fragment from the content view. rows
 * reaches the row list inside the page's scroll view. longPress opens a fresh page, long-clicks
 * one row and returns the dialog that appears. Each test seeds the folders through App.prefs
 * first.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;

@RunWith(RobolectricTestRunner.class)
public class DrawerFolderFragmentTest {

  private DrawerFolderFragment page;

  private DrawerFolderFragment open() {
    Intent intent = new Intent(App.prefs.context, SettingsActivity.class)
        .putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.PAGE_DRAWER_FOLDERS);
    SettingsActivity activity =
        Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    return (DrawerFolderFragment) activity.getSupportFragmentManager()
        .findFragmentById(android.R.id.content);
  }

  private ViewGroup rows(DrawerFolderFragment page) {
    // The page's view is the scroll view, and its only child holds one row per folder.
    return (ViewGroup) ((ViewGroup) page.getView()).getChildAt(0);
  }

  private AlertDialog longPress(int row) {
    page = open();
    assertTrue(rows(page).getChildAt(row).performLongClick());
    ShadowLooper.idleMainLooper();
    return (AlertDialog) ShadowAlertDialog.getLatestDialog();
  }

  private View ok(AlertDialog dialog) {
    return dialog.getButton(DialogInterface.BUTTON_POSITIVE);
  }

  @Test
  public void longPressRenamesAndMovesAFolder() {
    App.prefs.setDrawerFolders("[\"Games\",\"Work\",\"Tools\"]");
    // Long-pressing Work at index 1 fills the dialog with its name and sets the spinner, which
    // lists three places, to place 1.
    AlertDialog dialog = longPress(1);
    assertTrue(page.dialogShowing);
    assertEquals(App.prefs.context.getString(R.string.icon_preferences),
        shadowOf(dialog).getTitle().toString());
    EditText name = dialog.findViewById(R.id.edit);
    Spinner spinner = dialog.findViewById(R.id.spinner);
    assertEquals("Work", name.getText().toString());
    assertEquals(View.VISIBLE, spinner.getVisibility());
    assertEquals(3, spinner.getCount());
    assertEquals(1, spinner.getSelectedItemPosition());
    // OK starts disabled, and it is enabled once the name becomes Office and place 0 is picked.
    assertFalse(ok(dialog).isEnabled());

    name.setText("Office");
    spinner.setSelection(0);
    ShadowLooper.idleMainLooper();
    assertTrue(ok(dialog).isEnabled());
    ok(dialog).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(page.dialogShowing);
    assertEquals("Office", ((TextView) rows(page).getChildAt(0)).getText().toString());
    // Moving Work from 1 to 0 and renaming it stores Office first, with Games and Tools each
    // shifted down one place.
    assertEquals("[\"Office\",\"Games\",\"Tools\"]",
        App.prefs.sharedPreferences.getString("drawer_folders", null));
    // A newly opened page reads the saved list back from the preferences.
    assertEquals("Office", ((TextView) rows(open()).getChildAt(0)).getText().toString());
  }

  @Test
  public void emptyNameKeepsOkDisabledAndCancelChangesNothing() {
    App.prefs.setDrawerFolders("[\"Games\",\"Work\"]");
    AlertDialog dialog = longPress(0);
    EditText name = dialog.findViewById(R.id.edit);
    // An empty name disables OK, and a non-empty one enables it again.
    name.setText("");
    assertFalse(ok(dialog).isEnabled());
    name.setText("Fun");
    assertTrue(ok(dialog).isEnabled());
    // Cancel closes the dialog and leaves the stored list untouched.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(page.dialogShowing);
    assertEquals("[\"Games\",\"Work\"]",
        App.prefs.sharedPreferences.getString("drawer_folders", null));
  }
}
