/*
 * Turns screen-on and screen-off broadcasts into tasks that update the service's interactive flag
 * and active state. onReceive only builds the task and hands it to the executor for the service's
 * background dispatcher, so the RPC and wake-lock work in updateActiveState runs on that executor.
 * Broadcasts with any other action are ignored.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Slog;

public final class ContextualAwarenessService$ScreenStateReceiver extends BroadcastReceiver {
    public final ContextualAwarenessService owner;

    public ContextualAwarenessService$ScreenStateReceiver(ContextualAwarenessService contextualAwarenessService) {
        this.owner = contextualAwarenessService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Slog.d(ContextualAwarenessService.TAG, "Before dispatching ACTION_SCREEN_OFF onReceive work to background");
            ContextualAwarenessService$$ExternalSyntheticLambda2 screenOffWork =
                    new ContextualAwarenessService$$ExternalSyntheticLambda2(1);
            // The task reaches the service through this receiver's owner, so target is the
            // receiver rather than the service.
            screenOffWork.target = this;
            this.owner.mEnv.getExecutor(this.owner.mBgDispatcher).execute(screenOffWork);
            Slog.d(ContextualAwarenessService.TAG, "After dispatching ACTION_SCREEN_OFF onReceive work to background");
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            Slog.d(ContextualAwarenessService.TAG, "Before dispatching ACTION_SCREEN_ON onReceive work to background");
            // Id 2 falls to the task's default branch, which sets mInteractive to true.
            ContextualAwarenessService$$ExternalSyntheticLambda2 screenOnWork =
                    new ContextualAwarenessService$$ExternalSyntheticLambda2(2);
            screenOnWork.target = this;
            this.owner.mEnv.getExecutor(this.owner.mBgDispatcher).execute(screenOnWork);
            Slog.d(ContextualAwarenessService.TAG, "After dispatching ACTION_SCREEN_ON onReceive work to background");
        }
    }
}
