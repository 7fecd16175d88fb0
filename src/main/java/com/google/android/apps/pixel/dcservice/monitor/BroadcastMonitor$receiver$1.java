/*
 * Either forwards each received intent or hands it to the owning monitor, depending on a kind byte
 * fixed at construction. Kind 0 wraps the intent as an extra in a forward broadcast to the
 * dcservice package for the current user. Any other kind passes the intent to the monitor's update
 * handler. Both branches log the action, catch any Throwable and log it, so nothing escapes
 * onReceive.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.util.Log;

import kotlin.Result;
import kotlin.Result.Failure;
import kotlin.Unit;

public final class BroadcastMonitor$receiver$1 extends BroadcastReceiver {
    // 0: forwards received broadcasts to DC-Service; otherwise handles monitor intent updates
    public final byte receiverKind;
    public final BroadcastMonitor this$0;

    public BroadcastMonitor$receiver$1(BroadcastMonitor $receiver, byte kind) {
        this.receiverKind = kind;
        this.this$0 = $receiver;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stays Unit unless a try block throws, so exceptionOrNull_impl gives null on success and
        // the caught Throwable on failure.
        Object result = Unit.INSTANCE;
        switch (receiverKind) {
            case 0: {
                try {
                    BroadcastMonitor.log("#onReceive: " + (intent != null ? intent.getAction() : null));
                    // A null intent is only logged, and nothing is forwarded.
                    if (intent != null) {
                        Intent forwardIntent = new Intent("com.google.android.apps.pixel.dcservice.monitor.ACTION_FORWARD_BROADCAST");
                        forwardIntent.putExtra("com.google.android.apps.pixel.dcservice.monitor.EXTRA_INTENT", intent);
                        // Restricting the forward to this one package keeps the wrapped intent
                        // from reaching other apps.
                        forwardIntent.setPackage("com.google.android.apps.pixel.dcservice");
                        context.sendBroadcastAsUser(forwardIntent, UserHandle.CURRENT);
                    }
                } catch (Throwable th) {
                    result = new kotlin.Result.Failure(th);
                }
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    Log.e("BroadcastMonitor", "Failed to run sendBroadcast", error);
                }
                return;
            }
            default: {
                try {
                    BroadcastMonitor.log("#onReceive: " + (intent != null ? intent.getAction() : null));
                    // Null and unrelated intents are filtered out by the monitor itself, which
                    // only logs them.
                    this.this$0.onReceiveUpdateMonitorBroadcast(intent);
                } catch (Throwable th) {
                    result = new kotlin.Result.Failure(th);
                }
                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    Log.e("BroadcastMonitor", "Failed to run receiveUpdateMonitorBroadcast", error);
                }
                return;
            }
        }
    }
}
