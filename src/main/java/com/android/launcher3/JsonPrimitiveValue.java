/*
 * Holds one boxed scalar. The three constructors limit value to String, Number or Boolean, and
 * JSON_VALUE_ADAPTER relies on this when it casts.
 */
package com.android.launcher3;

/**
 * A JSON string, number or boolean.
 */
public final class JsonPrimitiveValue extends JsonValue {

  public final Object value;

  public JsonPrimitiveValue(String value) {
    this.value = value;
  }

  public JsonPrimitiveValue(Number value) {
    this.value = value;
  }

  public JsonPrimitiveValue(Boolean value) {
    this.value = value;
  }

  @Override
  public String asString() {
    return value.toString();
  }
}
