/*
 * Drives the typography page, which SettingsActivity shows when no page extra is given, through
 * its font pickers, reset dialogs and text preferences. pick clicks a font preference and checks
 * the picker it starts, then serves the given data at a content uri and returns that uri as the
 * picker's result. summaryOf waits for a summary to change, and confirmReset presses one button of
 * a reset dialog.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.android.launcher3.TypefaceUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import projekt.launcher.fragments.theming.TypographyFragment;

@RunWith(RobolectricTestRunner.class)
public class TypographyFragmentTest {

  private final SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
  private final TypographyFragment page = (TypographyFragment) activity
      .getSupportFragmentManager().findFragmentById(android.R.id.content);
  private final SharedPreferences stored =
      activity.getSharedPreferences("projekt.launcher_preferences", 0);
  /**
   * A picked primary font is copied to this path inside the app's files directory.
   */
  private final File primaryFont = new File(activity.getFilesDir(), "primary_font.ttf");

  private void pick(String key, InputStream data) {
    page.findPreference(key).performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals("font/*", picker.getType());
    Uri uri = Uri.parse("content://fonts/" + key);
    // Registering the stream makes opening the uri through the content resolver return this data.
    shadowOf(activity.getContentResolver()).registerInputStream(uri, data);
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
  }

  private CharSequence summaryOf(String key, String expected) throws InterruptedException {
    Preference preference = page.findPreference(key);
    // The summary may change only after the result returns, so the main looper is idled every 10
    // ms, up to 100 times or about a second. On timeout the last summary is returned, so the
    // assertion shows what was there.
    for (int i = 0; i < 100 && !expected.contentEquals(preference.getSummary()); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    return preference.getSummary();
  }

  private void confirmReset(String key, int button) {
    page.findPreference(key).performClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    dialog.getButton(button).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void pickedFontIsStoredAndNamedThenReset() throws Exception {
    pick("pref_font_primary",
        new FileInputStream("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
    assertTrue(primaryFont.exists());
    assertTrue(stored.contains("primary_font_id"));
    // A valid font is copied to primary_font.ttf and its id is stored. Its name, DejaVuSans,
    // becomes both the typeface name and the summary.
    assertEquals("DejaVuSans", TypefaceUtils.INSTANCE.getPrimaryFontName());
    assertEquals("DejaVuSans", summaryOf("pref_font_primary", "DejaVuSans"));

    // Cancelling the reset keeps the file. Confirming it deletes the file, drops the id and puts
    // the font title back as the summary.
    confirmReset("pref_font_reset_primary", DialogInterface.BUTTON_NEGATIVE);
    assertTrue(primaryFont.exists());
    confirmReset("pref_font_reset_primary", DialogInterface.BUTTON_POSITIVE);
    assertFalse(primaryFont.exists());
    assertFalse(stored.contains("primary_font_id"));
    String title = activity.getString(R.string.theming_category_font_title);
    assertEquals(title, summaryOf("pref_font_primary", title));
  }

  @Test
  public void dataThatIsNoFontShowsTheTryAgainToastAndStoresNothing() {
    // Bytes that are not a font give the try-again toast and leave no file, no stored id and no
    // secondary typeface.
    pick("pref_font_secondary", new ByteArrayInputStream("plain text, no font".getBytes()));
    assertEquals(activity.getString(R.string.home_category_get_plus_play_failed_try_again),
        ShadowToast.getTextOfLatestToast());
    assertFalse(new File(activity.getFilesDir(), "secondary_font.ttf").exists());
    assertFalse(stored.contains("secondary_font_id"));
    assertNull(TypefaceUtils.INSTANCE.getSecondaryTypeface());
  }

  @Test
  public void textStyleIsSavedWhereLauncherPrefsReadsIt() {
    ListPreference style = page.findPreference("pref_text_style");
    // callChangeListener accepts 2. After setValue, the stored string reads back through
    // LauncherPrefs as the int 2.
    assertTrue(style.callChangeListener("2"));
    style.setValue("2");
    assertEquals(2, App.prefs.getTextStyle());
    // Clicking the condensed switch turns the fresh-install value of true into false.
    page.findPreference("pref_use_condensed_text").performClick();
    assertFalse(App.prefs.shouldUseCondensedText());
  }
}
