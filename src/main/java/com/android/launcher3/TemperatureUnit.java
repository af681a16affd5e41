/*
 * Lists three temperature units; no conversion is attached to the constants.
 */
package com.android.launcher3;

public enum TemperatureUnit {
  CELSIUS, FAHRENHEIT, KELVIN
}
