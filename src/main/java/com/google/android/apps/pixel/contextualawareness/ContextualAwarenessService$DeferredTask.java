/*
 * Runs one of three deferred service actions, chosen by a byte fixed at construction: acquiring
 * the service's wake lock, or applying a screen-off or screen-on change for the screen state
 * receiver. The caller must set target to the object that matches the chosen id before run is
 * called.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.os.PowerManager;
import android.util.Slog;

public final class ContextualAwarenessService$DeferredTask implements Runnable {
    private final byte classId;
    public Object target;

    @Override
    public void run()
    {
        // Id 0 expects the service as target, while id 1 and every other value expect the
        // receiver, so a mismatched target fails with ClassCastException.
        switch (classId)
        {
            case 0:
            {
                ContextualAwarenessService service = (ContextualAwarenessService) target;
                PowerManager.WakeLock wakeLock = service.mWakeLock;
                // A null lock is skipped, and the lock is acquired with the service's timeout so
                // that it ends on its own.
                if (wakeLock != null) {
                    wakeLock.acquire(service.mWakeLockAcquireTime);
                }
                break;
            }
            case 1:
            {
                ContextualAwarenessService$ScreenStateReceiver receiver = (ContextualAwarenessService$ScreenStateReceiver) target;
                Slog.d("ContextualAwarenessService", "Before ACTION_SCREEN_OFF onReceive work");
                ContextualAwarenessService service = receiver.owner;
                // The interactive flag is set before updateActiveState so that this call sees the
                // new screen state.
                service.mInteractive = false;
                service.updateActiveState();
                receiver.owner.handleScreenStateChange(false);
                Slog.d("ContextualAwarenessService", "After ACTION_SCREEN_OFF onReceive work");
                break;
            }
            default:
            {
                ContextualAwarenessService$ScreenStateReceiver receiver = (ContextualAwarenessService$ScreenStateReceiver) target;
                Slog.d("ContextualAwarenessService", "Before ACTION_SCREEN_ON onReceive work");
                ContextualAwarenessService service = receiver.owner;
                service.mInteractive = true;
                service.updateActiveState();
                receiver.owner.handleScreenStateChange(true);
                Slog.d("ContextualAwarenessService", "After ACTION_SCREEN_ON onReceive work");
                break;
            }
        }
    }

    public ContextualAwarenessService$DeferredTask(byte classId) {
        this.classId = classId;
    }
}
