package projekt.launcher.fragments.theming

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.android.launcher3.BasePreferenceFragment
import com.android.launcher3.ContextHolder
import com.android.launcher3.FontParser
import com.android.launcher3.TypefaceUtils
import com.android.launcher3.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import projekt.launcher.App
import projekt.launcher.R

class TypographyFragment : BasePreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.typography_preferences)

        primaryPreference.setOnPreferenceClickListener {
            // Returning false reports the click as not consumed, so the Preference's default click
            // handling still runs after the picker is launched.
            primaryFontPicker.launch("font/*")
            false
        }
        primaryResetPreference.setOnPreferenceClickListener {
            DialogBuilder(requireContext()).apply {
                setMessage(R.string.reset_font_delete_confirmation)
                setNegativeButton(android.R.string.cancel, null)
                // Only the in-memory typeface and its name are cleared here; the summary changes
                // only if this leads to a font id preference change.
                setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
                    TypefaceUtils.primaryTypeface = null
                    TypefaceUtils.primaryFontName = null
                }
                show()
            }
            false
        }
        secondaryPreference.setOnPreferenceClickListener {
            secondaryFontPicker.launch("font/*")
            false
        }
        secondaryResetPreference.setOnPreferenceClickListener {
            DialogBuilder(requireContext()).apply {
                setMessage(R.string.reset_font_delete_confirmation)
                setNegativeButton(android.R.string.cancel, null)
                setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
                    TypefaceUtils.secondaryTypeface = null
                    TypefaceUtils.secondaryFontName = null
                }
                show()
            }
            false
        }
        smartspacePreference.setOnPreferenceClickListener {
            smartspaceFontPicker.launch("font/*")
            false
        }
        smartspaceResetPreference.setOnPreferenceClickListener {
            DialogBuilder(requireContext()).apply {
                setMessage(R.string.reset_font_delete_confirmation)
                setNegativeButton(android.R.string.cancel, null)
                // Only the typeface is cleared for smartspace; unlike primary and secondary, no
                // font name is reset.
                setPositiveButton(R.string.reset_confirmation_positive) { _, _ ->
                    TypefaceUtils.smartspaceTypeface = null
                }
                show()
            }
            false
        }

        // Any change to the text style drops all cached fonts so they are reloaded
        textStylePreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                TypefaceUtils.primaryTypeface = null
                TypefaceUtils.secondaryTypeface = null
                TypefaceUtils.smartspaceTypeface = null
                TypefaceUtils.primaryFontName = null
                TypefaceUtils.secondaryFontName = null
                true
            }
        // Same cache drop as the text style listener; returning true lets the new value be stored.
        condensedTextPreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                TypefaceUtils.primaryTypeface = null
                TypefaceUtils.secondaryTypeface = null
                TypefaceUtils.smartspaceTypeface = null
                TypefaceUtils.primaryFontName = null
                TypefaceUtils.secondaryFontName = null
                true
            }

        // Each call starts a coroutine and returns at once, so the summaries appear after the file
        // reads finish.
        updatePrimaryFontSummary()
        updateSecondaryFontSummary()
        updateSmartspaceFontSummary()

        // Registration is what lets later font id changes, such as those from a successful pick,
        // refresh the summaries.
        App.prefs.registerPreferenceChangeListener(this)
    }

    /**
     * Created as a property initializer so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val primaryFontPicker = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            // openInputStream may return null, and use closes the stream either way; only a true
            // result from the setter skips the toast.
            requireContext().contentResolver.openInputStream(it)?.use { inputStream ->
                if (TypefaceUtils.setPrimaryTypeface(inputStream)) return@registerForActivityResult
            }
        }
        // Reached when the picker was cancelled (null uri), the stream could not be opened, or
        // setPrimaryTypeface returned false.
        Toast.makeText(
            requireContext(),
            R.string.home_category_get_plus_play_failed_try_again, Toast.LENGTH_SHORT
        ).show()
    }

    private val secondaryFontPicker = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            requireContext().contentResolver.openInputStream(it)?.use { inputStream ->
                if (TypefaceUtils.setSecondaryTypeface(inputStream)) return@registerForActivityResult
            }
        }
        Toast.makeText(
            requireContext(),
            R.string.home_category_get_plus_play_failed_try_again, Toast.LENGTH_SHORT
        ).show()
    }

    private val smartspaceFontPicker = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            requireContext().contentResolver.openInputStream(it)?.use { inputStream ->
                if (TypefaceUtils.setSmartspaceFont(inputStream)) return@registerForActivityResult
            }
        }
        Toast.makeText(
            requireContext(),
            R.string.home_category_get_plus_play_failed_try_again, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The IO block yields null when primary_font.ttf is absent, which the elvis turns into the
     * generic font title; a parse IOException yields the literal fallback name instead. Example:
     * no file gives the theming_category_font_title string, while a readable file gives its parsed
     * fontName.
     */
    private fun updatePrimaryFontSummary() = lifecycleScope.launch(Dispatchers.Main) {
        primaryPreference.summary = async(Dispatchers.IO) {
            val font = File(ContextHolder.getContext().filesDir, "primary_font.ttf")
            if (!font.exists()) return@async null
            return@async try {
                val inputStream = FileInputStream(font)
                val typeface = inputStream.use { FontParser.parse(it) }
                typeface.fontName
            } catch (e: IOException) {
                // Font file exists but its name can't be read
                "custom_primary_font"
            }
        }.await() ?: getString(R.string.theming_category_font_title)
    }

    /**
     * Same flow as the primary summary, reading secondary_font.ttf, with its own fallback name
     * when parsing fails.
     */
    private fun updateSecondaryFontSummary() = lifecycleScope.launch(Dispatchers.Main) {
        secondaryPreference.summary = async(Dispatchers.IO) {
            val font = File(ContextHolder.getContext().filesDir, "secondary_font.ttf")
            if (!font.exists()) return@async null
            return@async try {
                val inputStream = FileInputStream(font)
                val typeface = inputStream.use { FontParser.parse(it) }
                typeface.fontName
            } catch (e: IOException) {
                "custom_secondary_font"
            }
        }.await() ?: getString(R.string.theming_category_font_title)
    }

    /**
     * Same flow again for smartspace_font.ttf; the result is shown on the smartspace entry.
     */
    private fun updateSmartspaceFontSummary() = lifecycleScope.launch(Dispatchers.Main) {
        smartspacePreference.summary = async(Dispatchers.IO) {
            val font = File(ContextHolder.getContext().filesDir, "smartspace_font.ttf")
            if (!font.exists()) return@async null
            return@async try {
                val inputStream = FileInputStream(font)
                val typeface = inputStream.use { FontParser.parse(it) }
                typeface.fontName
            } catch (e: IOException) {
                "custom_smartspace_font"
            }
        }.await() ?: getString(R.string.theming_category_font_title)
    }

    /**
     * Only the three font id keys trigger work; any other key, including null, is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "primary_font_id" -> updatePrimaryFontSummary()
            "secondary_font_id" -> updateSecondaryFontSummary()
            "smartspace_font_id" -> updateSmartspaceFontSummary()
        }
    }

    /**
     * Each lookup is lazy and asserted non-null, so it must first be used after
     * addPreferencesFromResource, and it throws if the key is missing from typography_preferences.
     */
    private val smartspacePreference by lazy {
        findPreference<Preference>("pref_font_smartspace")!!
    }

    private val primaryResetPreference by lazy {
        findPreference<Preference>("pref_font_reset_primary")!!
    }

    private val secondaryPreference by lazy {
        findPreference<Preference>("pref_font_secondary")!!
    }

    private val secondaryResetPreference by lazy {
        findPreference<Preference>("pref_font_reset_secondary")!!
    }

    private val smartspaceResetPreference by lazy {
        findPreference<Preference>("pref_font_reset_smartspace")!!
    }

    private val primaryPreference by lazy {
        findPreference<Preference>("pref_font_primary")!!
    }

    /**
     * Typed only as Preference because this fragment sets just its change listener and never reads
     * its value.
     */
    private val textStylePreference by lazy {
        findPreference<Preference>("pref_text_style")!!
    }

    private val condensedTextPreference by lazy {
        findPreference<Preference>("pref_use_condensed_text")!!
    }
}
