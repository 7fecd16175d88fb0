/*
 * Instance-style entry point forwarding to the static FanMode.fromValue lookup.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public final class FanMode$Companion {
    public FanMode fromValue(byte value) {
        return FanMode.fromValue(value);
    }
}
