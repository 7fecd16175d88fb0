/*
 * Tracks whether the current screen timeout policy keeps the display on, and makes the service
 * recompute its active state on every policy change. While mIsKeepDisplayOn is true,
 * updateActiveState keeps detection inactive.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.os.PowerManager;

final class ContextualAwarenessService$ScreenPolicyListener {
    public boolean mIsKeepDisplayOn;
    public ContextualAwarenessService owner;

    public ContextualAwarenessService$ScreenPolicyListener() {}

    public final void onScreenTimeoutPolicyChanged(int screenTimeoutPolicy) {
        // Policy 1 keeps the display on.
        if (screenTimeoutPolicy == 1) {
            this.mIsKeepDisplayOn = true;
            this.owner.updateActiveState();
        } else {
            this.mIsKeepDisplayOn = false;
            this.owner.updateActiveState();
        }
    }
}
