package com.google.android.apps.pixel.dcservice.common

import android.util.Log

abstract class DcUtils 
 {

    companion object {

        /** Runs the given [runnable], logging any failure instead of throwing it.  */
        @JvmStatic
        fun commonTryCatch(runnable: Runnable, tag: String?, methodName: String) {
            // runCatching catches every Throwable, including Errors; failures are only logged,
            // never rethrown.
            runCatching { runnable.run() }
                .onFailure { Log.e(tag, "Failed to run $methodName", it) }
        }
    }

}
