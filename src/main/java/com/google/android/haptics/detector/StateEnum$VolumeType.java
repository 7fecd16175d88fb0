/*
 * Volume states a rule token can name, tried after the motion names.
 */
package com.google.android.haptics.detector;

public enum StateEnum$VolumeType {
    INVALID_VOLUME,
    LOUD,
    QUIET;
}
