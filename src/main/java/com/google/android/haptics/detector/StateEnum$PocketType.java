/*
 * Pocket states a rule token can name, tried last by collectCondition.
 */
package com.google.android.haptics.detector;

public enum StateEnum$PocketType {
    INVALID_POCKET,
    IN_POCKET,
    NOT_IN_POCKET;
}
