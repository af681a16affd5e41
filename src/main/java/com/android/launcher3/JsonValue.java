package com.android.launcher3;

import java.io.IOException;
import java.io.StringWriter;

/** Base class for all JSON value types. */
public abstract class JsonValue {

    /** Returns {@link JsonPrimitiveValue}; fails if not a primitive. */
    public JsonPrimitiveValue getAsJsonPrimitive() {
        // Any other subtype fails fast. The message embeds this value's JSON text, which comes
        // from toString below.
        if (!(this instanceof JsonPrimitiveValue)) {
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }
        return (JsonPrimitiveValue) this;
    }

    /** Returns this value as a {@code String}; unsupported in the base class. */
    public String asString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public String toString() {
        // Ignore IOException since writing to StringWriter doesn't throw IO-Exceptions
        try {
            StringWriter writer = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(writer);
            // Lenient mode is enabled only for this debug rendering.
            jsonWriter.lenient = true;
            JsonWriterAdapters.JSON_VALUE_ADAPTER.write(jsonWriter, this);
            return writer.toString();
        } catch (IOException e) {
            // StringWriter never throws IOException, so reaching here breaks an invariant rather
            // than signalling an I/O error.
            throw new AssertionError(e);
        }
    }
}
