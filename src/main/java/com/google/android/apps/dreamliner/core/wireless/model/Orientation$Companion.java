/*
 * Instance-style entry point forwarding to the static Orientation.fromValue lookup.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public final class Orientation$Companion {
    public Orientation fromValue(byte value) {
        return Orientation.fromValue(value);
    }
}
