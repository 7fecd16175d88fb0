/*
 * Contract for a service that can be recreated through newInstance, driven by start and onDestroy,
 * and that exposes its ManagedExecutionEnvironment; the dump, user-switch and configuration hooks
 * default to doing nothing.
 */
package com.google.android.pixelsystemservice.common;

import android.content.res.Configuration;
import android.util.IndentingPrintWriter;

import java.io.FileDescriptor;

public interface RestartableService {
    RestartableService newInstance();
    void start();
    void onDestroy();
    ManagedExecutionEnvironment getEnv();

    default void onDump(FileDescriptor fd, IndentingPrintWriter pw, String[] args) {
    }

    default void onSwitchUser(int argS) {
    }

    default void onConfigurationChanged(Configuration cfg) {
    }
}
