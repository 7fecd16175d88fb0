/*
 * Light states a rule token can name, tried after motion and volume.
 */
package com.google.android.haptics.detector;

public enum StateEnum$LightType {
    INVALID_LIGHT,
    DARK,
    BRIGHT,
    DARK_NEAR,
    BRIGHT_NEAR;
}
