/*
 * Rebuilds the three flag maps in DcFlags from the string-array extras of one update intent, then
 * notifies every registered flag-update callback. Each entry has the form key:value, and list
 * values are comma-separated. Both steps lock on the DcFlags object, so code that synchronizes on
 * it never sees a half-rebuilt map. The callbacks run in a second lock, taken after the first has
 * been released.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.content.Intent
import android.util.Log
import com.google.android.pixelsystemservice.common.Utils

class FlagUpdateTask(
    private val intent: Intent?,
    private val monitor: FlagMonitor
) : Runnable {

    override fun run() {
        runCatching {
            if (Utils.DEBUG) {
                Log.i(TAG, "#onReceive: ${intent?.action}")
            }

            synchronized(monitor.dcFlags) {
                // All three maps are emptied first, so a flag missing from this intent, or an
                // intent with no extras at all, leaves no old value behind.
                monitor.dcFlags.longFlags.clear()
                monitor.dcFlags.longListFlags.clear()
                monitor.dcFlags.stringListFlags.clear()

                /**
                 * Long Flags
                 */
                intent?.getStringArrayExtra("com.google.android.apps.pixel.dcservice.monitor.EXTRA_LONG_FLAGS")?.let {
                    it.forEach { flag ->
                        val keyValues = flag.split(":")
                        runCatching {
                            // "timeout:500" stores 500 under "timeout". "a:b:c" splits into three
                            // parts and is skipped. A non-numeric value throws, and the catch
                            // below logs it so the remaining entries still load.
                            if (keyValues.size == 2) {
                                monitor.dcFlags.longFlags[keyValues[0]] = keyValues[1].toLong()
                                if (Utils.DEBUG) {
                                    Log.i(TAG, "Flag $flag added")
                                }
                            }
                        }.onFailure {
                            if (Utils.DEBUG) {
                                Log.w(TAG, "fail to parse flag $flag", it)
                            }
                        }
                    }
                }


                /**
                 * Long list Flags.
                 */
                intent?.getStringArrayExtra("com.google.android.apps.pixel.dcservice.monitor.EXTRA_LONG_LIST_FLAGS")?.let {
                    it.forEach { flag ->
                        val keyValues = flag.split(":")
                        if (keyValues.size == 2) {
                            val list = mutableListOf<Long>()
                            // A value such as "1,2,3" yields [1, 2, 3], and any element that fails
                            // toLong is logged and left out.
                            keyValues[1].split(",").forEach { value ->
                                runCatching {
                                    list.add(value.toLong())
                                }.onFailure {
                                    if (Utils.DEBUG) {
                                        Log.w(TAG, "fail to parse flag value $value", it)
                                    }
                                }
                                monitor.dcFlags.longListFlags[keyValues[0]] = list
                                if (Utils.DEBUG) {
                                    Log.i(TAG, "Flag $flag added")
                                }
                            }
                        }
                    }
                }

                /**
                 * String list Flags.
                 */
                intent?.getStringArrayExtra("com.google.android.apps.pixel.dcservice.monitor.EXTRA_STRING_LIST_FLAGS")?.let {
                    it.forEach { flag ->
                        val keyValues = flag.split(":")
                        if (keyValues.size == 2) {
                            val list = mutableListOf<String>()
                            // Empty pieces are dropped, so "k:a,,b" stores [a, b] and "k:" stores
                            // an empty list.
                            keyValues[1].split(",").forEach {
                                if (it.isNotEmpty()) {
                                    list.add(it)
                                }
                            }
                            monitor.dcFlags.stringListFlags[keyValues[0]] = list
                            if (Utils.DEBUG) {
                                Log.i(TAG, "Flag $flag added")
                            }
                        }
                    }
                }
            }

            synchronized(monitor.dcFlags) {
                // Runs only after the maps are fully rebuilt, and a callback reading DcFlags on
                // this thread can re-enter the lock because Java monitors are reentrant.
                monitor.dcFlags.flagUpdateCallbacks.forEach {
                    it.onFlagUpdated()
                }
            }
        }.onFailure {
            // Any failure not caught per entry, including one thrown by a callback, ends the task
            // here with an error log.
            Log.e(TAG, "Failed to run flagUpdateIntentsReceiver", it)
        }
    }

    companion object {
        private const val TAG = "FlagMonitor"
    }
}
