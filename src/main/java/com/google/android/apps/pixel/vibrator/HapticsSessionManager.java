package com.google.android.apps.pixel.vibrator;

/**
 * Declares no fields or methods beyond the default constructor.
 */
public final class HapticsSessionManager {
}
