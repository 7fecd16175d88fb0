package com.google.android.haptics.detector;

import android.hardware.location.ContextHubClient;

/**
 * NanoApp client utils in AdaptiveHaptics.
 */
public abstract class NanoAppUtils {

    /**
     * Shared static client; it starts null, and nothing here assigns it.
     */
    public static ContextHubClient sClient = null;
}
