/*
 * A service that refuses binding and forwards its dump output to the application object's onDump.
 */
package com.google.android.pixelsystemservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.io.FileDescriptor
import java.io.PrintWriter

class DumpHelper : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * START_NOT_STICKY means the system won't recreate this service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_NOT_STICKY

    /**
     * Requires the app's Application to be a PersistentApplication, or the cast throws.
     */
    override fun dump(fd: FileDescriptor?, writer: PrintWriter?, args: Array<out String>?) {
        (application as PersistentApplication).onDump(fd, writer, args)
    }
}
