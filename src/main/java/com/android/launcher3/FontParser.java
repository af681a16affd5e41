/*
 * Lets callers learn a font's name while treating every kind of unreadable input as one checked
 * IOException.
 */
package com.android.launcher3;

import java.io.IOException;
import java.io.InputStream;

import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.io.RandomAccessReadBuffer;

/**
 * Reads a font file's name from its name table.
 */
public final class FontParser {

  public final String fontName;

  private FontParser(String fontName) {
    this.fontName = fontName;
  }

  /**
   * Throws IOException when the data is no font or names none.
   */
  public static FontParser parse(InputStream inputStream) throws IOException {
    // A RuntimeException from parsing or naming becomes an IOException. The IOException for a
    // missing name passes through as it is, and the font is closed on every path.
    try (TrueTypeFont font = new TTFParser().parse(new RandomAccessReadBuffer(inputStream))) {
      String name = font.getName();
      if (name == null) throw new IOException("The font has no name");
      return new FontParser(name);
    } catch (RuntimeException e) {
      throw new IOException("Not a font", e);
    }
  }
}
