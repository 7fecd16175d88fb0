package com.google.android.pixelsystemservice.common

import android.content.res.Configuration
import android.util.IndentingPrintWriter

import java.io.FileDescriptor

/**
 * Default hooks do nothing. Implementers override only the callbacks they need.
 */
interface RestartableService {
    fun newInstance(): RestartableService
    fun start()
    fun onDestroy()
    val env: ManagedExecutionEnvironment

    fun onDump(fd: FileDescriptor, pw: IndentingPrintWriter, args: Array<String>) {
    }

    fun onSwitchUser(argS: Int) {
    }

    fun onConfigurationChanged(cfg: Configuration) {
    }
}
