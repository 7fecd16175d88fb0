/*
 * A broadcast receiver whose role is chosen by classId. A value of 0 hands every intent to the
 * manager's notification dispatch. Any other value waits for LOCKED_BOOT_COMPLETED, then runs init
 * once and unregisters itself through the manager's field.
 */
package com.google.android.pixelsystemservice.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SignalHubReceiver extends BroadcastReceiver {
    public final int classId;
    public final SignalHubManager signalHubManager;

    public SignalHubReceiver(SignalHubManager signalHubManager, int i) {
        this.classId = i;
        this.signalHubManager = signalHubManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.classId;
        final SignalHubManager signalHubManager = this.signalHubManager;
        switch (i) {
            case 0:
                signalHubManager.dispatchRobustOpenCloseDetectionSettingNotificationIntent(intent);
                return;
            default:
                // Other actions are ignored. The unregister uses mBootStateReceiver, which start()
                // set to this receiver, and clearing that field stops onDestroy from unregistering
                // it again.
                if ("android.intent.action.LOCKED_BOOT_COMPLETED".equals(intent.getAction())) {
                    signalHubManager.init();
                    context.unregisterReceiver(signalHubManager.mBootStateReceiver);
                    signalHubManager.mBootStateReceiver = null;
                    return;
                }
                return;
        }
    }
}
