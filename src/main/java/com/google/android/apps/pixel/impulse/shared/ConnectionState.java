package com.google.android.apps.pixel.impulse.shared;

// The connection state (EMPTY, CONNECTING, CONNECTED).
public enum ConnectionState {
    /**
     * Reordering these constants changes ordinal() and compareTo() results.
     */
    EMPTY,
    CONNECTING,
    CONNECTED
}
