package com.google.android.apps.dreamliner.core.wireless;

/**
 * Declares no members, so it serves only as a type.
 */
public interface WirelessCharger {
}
