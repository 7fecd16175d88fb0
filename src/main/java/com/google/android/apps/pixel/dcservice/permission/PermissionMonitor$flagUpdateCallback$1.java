/*
 * This is a flag-change listener that PermissionMonitor registers with DcFlags, and each flag
 * update reapplies permissions through the monitor held in this$0.
 */
package com.google.android.apps.pixel.dcservice.permission;

import com.google.android.apps.pixel.dcservice.common.DcFlags;

public final class PermissionMonitor$flagUpdateCallback$1 implements DcFlags.FlagUpdateCallback {
    public PermissionMonitor this$0;

    @Override
    public final void onFlagUpdated() {
        this$0.updatePermissions();
    }
}
