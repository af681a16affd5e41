/*
 * Keeps three custom font slots, primary, secondary and smartspace, in memory and on disk. A set
 * call sends the stream through store, which checks it with FontParser before writing anything.
 * store then saves the bytes to the slot's file, loads the Typeface from that file and records a
 * fresh random id in the preferences. Assigning null to a typeface property runs remove instead,
 * and both paths need ContextHolder's context and App.prefs.
 */
package com.android.launcher3

import android.graphics.Typeface
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import projekt.launcher.App

/**
 * The launcher's custom fonts. A picked font is kept as "<slot>_font.ttf" in the app's files dir
 * and its key "<slot>_font_id" in the launcher preferences; setting a typeface to null removes
 * both again.
 */
object TypefaceUtils {

    /**
     * The setter only acts on null; a non-null assignment just stores the value and writes no file
     * or preference.
     */
    var primaryTypeface: Typeface? = null
        set(value) {
            field = value
            if (value == null) remove("primary")
        }
    var primaryFontName: String? = null

    var secondaryTypeface: Typeface? = null
        set(value) {
            field = value
            if (value == null) remove("secondary")
        }
    var secondaryFontName: String? = null

    var smartspaceTypeface: Typeface? = null
        set(value) {
            field = value
            if (value == null) remove("smartspace")
        }

    /** Returns false, storing nothing, when the data is no font. */
    fun setPrimaryTypeface(inputStream: InputStream): Boolean {
        val font = store("primary", inputStream) ?: return false
        primaryTypeface = font.first
        primaryFontName = font.second
        return true
    }

    fun setSecondaryTypeface(inputStream: InputStream): Boolean {
        val font = store("secondary", inputStream) ?: return false
        secondaryTypeface = font.first
        secondaryFontName = font.second
        return true
    }

    fun setSmartspaceFont(inputStream: InputStream): Boolean {
        smartspaceTypeface = (store("smartspace", inputStream) ?: return false).first
        return true
    }

    private fun store(slot: String, inputStream: InputStream): Pair<Typeface, String>? {
        // Reads the whole stream into memory and does not close it; parsing a copy lets the same
        // bytes be written afterwards.
        val data = inputStream.readBytes()
        val name = try {
            FontParser.parse(ByteArrayInputStream(data)).fontName
        } catch (e: IOException) {
            // Returning before the write leaves the slot of a rejected stream with its earlier
            // file and id.
            return null
        }
        val file = fontFile(slot)
        file.writeBytes(data)
        val typeface = Typeface.createFromFile(file)
        App.prefs.sharedPreferences.edit()
                .putString(slot + "_font_id", UUID.randomUUID().toString()).commit()
        return Pair(typeface, name)
    }

    private fun remove(slot: String) {
        fontFile(slot).delete()
        App.prefs.sharedPreferences.edit().remove(slot + "_font_id").commit()
    }

    private fun fontFile(slot: String) = File(ContextHolder.getContext().filesDir, slot + "_font.ttf")
}
