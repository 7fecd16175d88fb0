/*
 * Motion states a rule token can name, matched by exact constant name.
 */
package com.google.android.haptics.detector;

public enum StateEnum$CapoType {
    INVALID_CAPO,
    IN_MOTION,
    STILLNESS;
}
