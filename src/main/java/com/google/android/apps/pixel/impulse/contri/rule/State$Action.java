/*
 * Result a State's onEvent returns after handling each event.
 */
package com.google.android.apps.pixel.impulse.contri.rule;

public enum State$Action {
    NEXT,
    STAY,
    RESET
}
