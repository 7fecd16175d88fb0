/*
 * Serves two roles picked by a byte flag: type 0 forwards every received intent to the manager's
 * notification dispatch, while other types wait for locked boot completion, initialize the
 * manager, then unregister the manager's boot receiver.
 */
package com.google.android.pixelsystemservice.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SignalHubManager$2 extends BroadcastReceiver {
    // 0: notification actions, any other value: boot completion
    public final byte receiverType;
    public final SignalHubManager manager;

    public SignalHubManager$2(SignalHubManager signalHubManager, byte b) {
        this.receiverType = b;
        this.manager = signalHubManager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (this.receiverType != 0) {
            // Intents with any other action are ignored.
            if ("android.intent.action.LOCKED_BOOT_COMPLETED".equals(intent.getAction())) {
                this.manager.init();
                // Unregisters the receiver held in the manager's field, then clears that field.
                context.unregisterReceiver(this.manager.mBootStateReceiver);
                this.manager.mBootStateReceiver = null;
            }
        } else {
            // No action check here.
            this.manager.dispatchRobustOpenCloseDetectionSettingNotificationIntent(intent);
        }
    }
}
