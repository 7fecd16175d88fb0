/*
 * Prints a snapshot of the owner service's timeout, activity and timing fields to the given
 * writer, one indented line each. The settings observer is printed last, through its string form.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.util.IndentingPrintWriter;

import java.io.PrintWriter;

public final class ContextualAwarenessService$DumpTask implements Runnable {
    public ContextualAwarenessService owner;
    public IndentingPrintWriter output;

    @Override
    public final void run() {
        PrintWriter pw = output;
        pw.println("ContextualAwarenessService:");
        pw.println("  mEarlyScreenTimeout=" + owner.mEarlyScreenTimeout);
        pw.println("  mActive=" + owner.mActive);
        pw.println("  mLastEarlyScreenTimeoutTimestamp=" +
                owner.mLastEarlyScreenTimeoutTimestamp);
        pw.println("  mPreviousResultTime=" + owner.mPreviousResultTime);
        pw.println("  " + owner.mSettingsObserver);
    }
}
