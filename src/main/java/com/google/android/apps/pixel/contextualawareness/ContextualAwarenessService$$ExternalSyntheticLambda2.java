/*
 * Runs one of three deferred tasks against the object in target, chosen by classId: a timed
 * acquire of the service's wake lock, or recording a screen-off or screen-on change and
 * recomputing the service's active state. The screen receiver creates ids 1 and 2 and hands them
 * to the background executor. The service posts id 0 through its main-thread handler after a
 * delay. target must be set before run, and its type must match the id or the cast fails.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.os.PowerManager;
import android.util.Slog;

/**
 * Task selected by id: 0 acquires the wake lock, 1 handles screen off, any other value handles
 * screen on.
 */
public final class ContextualAwarenessService$$ExternalSyntheticLambda2 implements Runnable {
    public final int classId;
    /**
     * Set after construction: a ContextualAwarenessService for id 0, and a ScreenStateReceiver for
     * any other id.
     */
    public Object target;

    public ContextualAwarenessService$$ExternalSyntheticLambda2(int classId) {
        this.classId = classId;
    }

    @Override
    public final void run() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0: {
                ContextualAwarenessService contextualAwarenessService = (ContextualAwarenessService) obj;
                PowerManager.WakeLock wakeLock = contextualAwarenessService.mWakeLock;
                // The lock is null while the feature is disabled, because
                // updateEnabledFromSettings clears it, so the task then does nothing.
                if (wakeLock != null) {
                    // This is a timed acquire, so the lock releases itself after
                    // mWakeLockAcquireTime milliseconds, which is at least 20000.
                    wakeLock.acquire(contextualAwarenessService.mWakeLockAcquireTime);
                }
                break;
            }
            case 1: {
                ContextualAwarenessService$ScreenStateReceiver receiver =
                        (ContextualAwarenessService$ScreenStateReceiver) obj;
                Slog.d(ContextualAwarenessService.TAG, "Before ACTION_SCREEN_OFF onReceive work");
                ContextualAwarenessService service = receiver.owner;
                // Clearing mInteractive makes updateActiveState compute an inactive state, which
                // unsubscribes if the service was active.
                service.mInteractive = false;
                service.updateActiveState();
                Slog.d(ContextualAwarenessService.TAG, "After ACTION_SCREEN_OFF onReceive work");
                break;
            }
            default: {
                ContextualAwarenessService$ScreenStateReceiver receiver =
                        (ContextualAwarenessService$ScreenStateReceiver) obj;
                Slog.d(ContextualAwarenessService.TAG, "Before ACTION_SCREEN_ON onReceive work");
                ContextualAwarenessService service = receiver.owner;
                service.mInteractive = true;
                service.updateActiveState();
                Slog.d(ContextualAwarenessService.TAG, "After ACTION_SCREEN_ON onReceive work");
                break;
            }
        }
    }
}
