/*
 * Intensity levels a rule maps to, parsed by exact name in addRule.
 */
package com.google.android.haptics.detector;

public enum StateEnum$IntensityType {
    INTENSITY_OFF,
    INTENSITY_HIGH,
    INTENSITY_MEDIUM,
    INTENSITY_LOW;
}
