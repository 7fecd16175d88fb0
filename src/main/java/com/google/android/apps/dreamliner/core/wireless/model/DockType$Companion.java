/*
 * Instance-style entry point that forwards to the static DockType.fromValue lookup.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public final class DockType$Companion {
    public DockType fromValue(byte value) {
        return DockType.fromValue(value);
    }
}
