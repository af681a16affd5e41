/*
 * Writes single JSON scalars straight to out with nothing around them; separators, flushing and
 * closing are left to the caller.
 */
package com.android.launcher3;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON values as text. Unless lenient, it refuses numbers that JSON cannot hold (NaN and the
 * infinities).
 */
public final class JsonTextWriter {

  public final Writer out;
  public boolean lenient;

  public JsonTextWriter(Writer out) {
    this.out = out;
  }

  public void value(String value) throws IOException {
    out.write('"');
    for (char c : value.toCharArray()) {
      switch (c) {
        case '"': out.write("\\\""); break;
        case '\\': out.write("\\\\"); break;
        case '\n': out.write("\\n"); break;
        case '\r': out.write("\\r"); break;
        case '\t': out.write("\\t"); break;
        default:
          // Other characters below 0x20 become a backslash, a u and four hex digits, so char 31
          // ends in 001f. Everything from 0x20 up, non-ASCII included, goes out as it is.
          if (c < 0x20) out.write(String.format("\\u%04x", (int) c));
          else out.write(c);
      }
    }
    out.write('"');
  }

  public void value(Number value) throws IOException {
    double d = value.doubleValue();
    // Checked through doubleValue, so a Float NaN is refused too; when lenient is set, NaN is
    // written as its toString text.
    if (!lenient && (Double.isNaN(d) || Double.isInfinite(d))) {
      throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
    }
    out.write(value.toString());
  }

  public void value(boolean value) throws IOException {
    out.write(value ? "true" : "false");
  }
}
