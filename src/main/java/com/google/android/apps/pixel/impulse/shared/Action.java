/*
 * Enumerates one action constant, CLEAR_APPLICATION_USER_DATA, with no fields or behavior.
 */
package com.google.android.apps.pixel.impulse.shared;

public enum Action {
    CLEAR_APPLICATION_USER_DATA
}
