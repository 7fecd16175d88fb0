/*
 * Wraps a received broadcast inside a forward broadcast addressed to the package named on the new
 * intent and sends it to the current user. When the intent or its action is null, only the log
 * line is written and nothing is sent.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;

public final class ForwardBroadcastTask implements Runnable {
    public Context context;
    public Intent intent;
    public BroadcastMonitor monitor;

    @Override
    public final void run() {
        String eventName;
        if (intent != null) {
            eventName = intent.getAction();
        } else {
            eventName = null;
        }

        BroadcastMonitor.log("#onReceive: " + eventName);

        if (eventName != null) {
            // Broadcasts are grouped by the forward action plus this event name under the
            // most-recent policy. A newer forward of the same event can therefore replace a
            // still-pending older one, while different events stay separate.
            Bundle options = BroadcastOptions.makeBasic()
                    .setDeliveryGroupPolicy(BroadcastOptions.DELIVERY_GROUP_POLICY_MOST_RECENT)
                    .setDeliveryGroupMatchingKey(
                            "com.google.android.apps.pixel.dcservice.monitor.ACTION_FORWARD_BROADCAST",
                            eventName)
                    .toBundle();
            context.sendBroadcastAsUser(
                    new Intent("com.google.android.apps.pixel.dcservice.monitor.ACTION_FORWARD_BROADCAST")
                            .putExtra("com.google.android.apps.pixel.dcservice.monitor.EXTRA_INTENT", intent)
                            .setPackage("com.google.android.apps.pixel.dcservice")
                            .addFlags(0x20000000),
                    UserHandle.CURRENT,
                    null,
                    options);
        }
    }
}
