/*
 * Connects JsonValue objects to JsonTextWriter according to the runtime type of the wrapped
 * scalar.
 */
package com.android.launcher3;

import java.io.IOException;

public final class JsonWriterAdapters {

  public interface Adapter<T> {
    void write(JsonTextWriter out, T value) throws IOException;
  }

  public static final Adapter<JsonValue> JSON_VALUE_ADAPTER = (out, value) -> {
    // Only JsonPrimitiveValue can be written. Boolean is the fallback branch, which holds because
    // that class's constructors admit only three types.
    if (!(value instanceof JsonPrimitiveValue)) {
      throw new IllegalArgumentException("Couldn't write " + value.getClass());
    }
    Object primitive = ((JsonPrimitiveValue) value).value;
    if (primitive instanceof String) {
      out.value((String) primitive);
    } else if (primitive instanceof Number) {
      out.value((Number) primitive);
    } else {
      out.value((Boolean) primitive);
    }
  };
}
