/*
 * Prints the service's detection flags, timestamps and settings snapshot to the dump writer.
 * onDump fills both fields and passes the task to the execution environment's runSync, so the
 * fields are read inside that environment.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.util.IndentingPrintWriter;

/** Writes the service state to the dump output. */
public final class ContextualAwarenessService$$ExternalSyntheticLambda3 implements Runnable {
    public ContextualAwarenessService service;
    public IndentingPrintWriter writer;

    @Override
    public final void run() {
        ContextualAwarenessService contextualAwarenessService = this.service;
        IndentingPrintWriter indentingPrintWriter = this.writer;
        indentingPrintWriter.println("ContextualAwarenessService:");
        indentingPrintWriter.println("  earlyScreenTimeoutFeatureFlagEnabled=" + contextualAwarenessService.mEarlyScreenTimeoutFeatureFlagEnabled);
        indentingPrintWriter.println("  mEarlyScreenTimeout=" + contextualAwarenessService.mEarlyScreenTimeout);
        indentingPrintWriter.println("  mActive=" + contextualAwarenessService.mActive);
        indentingPrintWriter.println("  mLastEarlyScreenTimeoutTimestamp=" + contextualAwarenessService.mLastEarlyScreenTimeoutTimestamp);
        indentingPrintWriter.println("  mPreviousResultTime=" + contextualAwarenessService.mPreviousResultTime);
        // The settings line comes from SettingsObserver.toString. It prints as "null" if the dump
        // runs after onDestroy has cleared the observer.
        StringBuilder sb = new StringBuilder("  ");
        ContextualAwarenessService$SettingsObserver settingsObserver = contextualAwarenessService.mSettingsObserver;
        sb.append(settingsObserver);
        indentingPrintWriter.println(sb.toString());
    }
}
