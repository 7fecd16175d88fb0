package com.google.android.apps.pixel.contextualawareness;

import android.os.PowerManager;

/** Clears the early screen timeout once the wake lock is no longer held. */
public final class ContextualAwarenessService$$ExternalSyntheticLambda1 implements PowerManager.WakeLockStateListener {
    public ContextualAwarenessService service;

    /**
     * Runs when the lock stops being held, including on timeout expiry. It clears the early
     * timeout and cancels any pending delayed acquire.
     */
    @Override
    public final void onStateChanged(boolean isHeld) {
        ContextualAwarenessService contextualAwarenessService = this.service;
        if (!isHeld) {
            contextualAwarenessService.mEarlyScreenTimeout = false;
            contextualAwarenessService.releaseWakeLock();
        }
    }
}
