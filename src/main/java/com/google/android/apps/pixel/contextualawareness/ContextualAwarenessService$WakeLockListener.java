/*
 * When the observed wake lock turns off, clears the owner's early timeout flag and then releases
 * the wake lock; turning on is ignored.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.os.PowerManager;

public final class ContextualAwarenessService$WakeLockListener implements PowerManager.WakeLockStateListener {
    public ContextualAwarenessService owner;

    @Override
    public final void onStateChanged(boolean enabled) {
        if (!enabled) {
            owner.mEarlyScreenTimeout = false;
            owner.releaseWakeLock();
        }
    }

}
