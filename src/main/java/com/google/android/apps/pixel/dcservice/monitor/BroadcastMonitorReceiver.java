/*
 * Serves as both of BroadcastMonitor's receivers, picking its behaviour from classId. Every
 * Throwable from either path is caught and logged, so onReceive never throws back to the system.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.invoke.VarHandle;

public final class BroadcastMonitorReceiver extends BroadcastReceiver {
    // 0 forwards monitored broadcasts, otherwise handles monitor intent updates.
    public final byte classId;
    public final BroadcastMonitor monitor;

    public BroadcastMonitorReceiver(BroadcastMonitor monitor, byte type) {
        this.classId = type;
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (classId != 0) {
            try {
                BroadcastMonitor.log("#onReceive: " + (intent != null ? intent.getAction() : null));
                monitor.onReceiveUpdateMonitorBroadcast(intent);
            } catch (Throwable e) {
                Log.e("BroadcastMonitor", "Failed to run receiveUpdateMonitorBroadcast", e);
            }
        } else {
            // The task runs synchronously on the receiving thread, so the forward is sent before
            // onReceive returns. Its monitor field is left unset.
            ForwardBroadcastTask task = new ForwardBroadcastTask();
            task.intent = intent;
            task.context = context;
            // Orders the task's field writes before the task is used.
            VarHandle.storeStoreFence();

            try {
                task.run();
            } catch (Throwable e) {
                Log.e("BroadcastMonitor", "Failed to run sendBroadcast", e);
            }
        }
    }
}
