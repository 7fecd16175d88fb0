/*
 * Outcomes of one clock sync; each failure value names the step that failed.
 */
package com.google.android.apps.tsa;

public enum TimeStampAuthorityProxy$ClockSyncStatus {
    SUCCESS,
    SYNC_START_FAILED,
    ONLINE_TSA_REQUEST_FAILED,
    SYNC_COMPLETE_FAILED,
    INTERNAL_ERROR;

    private TimeStampAuthorityProxy$ClockSyncStatus() {
    }
}
