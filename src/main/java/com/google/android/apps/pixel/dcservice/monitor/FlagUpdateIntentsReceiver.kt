/*
 * Forwards each broadcast to the lightweight executor as a FlagUpdateTask, so parsing runs off the
 * thread that calls onReceive.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.Executor

class FlagUpdateIntentsReceiver(
    private val lightweightExecutor: Executor,
    private val monitor: FlagMonitor
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        lightweightExecutor.execute(FlagUpdateTask(intent, monitor))
    }
}
