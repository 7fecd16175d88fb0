/*
 * Keeps the system-alert-window app op in step with a DCSERVICE flag. startMonitor adds
 * flagUpdateCallback to dcFlags' callback list and applies the current value. Flag updates and
 * user switches reapply it, and stopMonitor removes the callback. PermissionMonitor_Factory sets
 * all three fields before returning the monitor.
 */
package com.google.android.apps.pixel.dcservice.permission;

import android.util.Log;

import com.google.android.apps.pixel.dcservice.common.DcFlags;
import com.google.android.apps.pixel.dcservice.monitor.EventMonitor;
import com.google.android.apps.pixel.dcservice.permission.impl.DcPermissionManagerImpl;
import com.google.android.pixelsystemservice.common.Utils;

import java.lang.invoke.VarHandle;

public final class PermissionMonitor implements EventMonitor {
    public DcFlags dcFlags;
    public DcPermissionManagerImpl dcPermissionManager;
    public PermissionMonitor$flagUpdateCallback$1 flagUpdateCallback;

    public static void getFlagUpdateCallback$annotations() {}

    @Override
    public final void onSwitchUser() {
        if (Utils.DEBUG) {
            Log.i("PermissionMonitor", "onSwitchUser");
        }
        updatePermissions();
    }

    @Override
    public final void startMonitor() {
        if (Utils.DEBUG) {
            Log.i("PermissionMonitor", "startMonitor");
        }
        DcFlags dcFlags = this.dcFlags;
        PermissionMonitor$flagUpdateCallback$1 flagUpdateCallback = this.flagUpdateCallback;
        // Holding the dcFlags lock guards the flagUpdateCallbacks list while adding; stopMonitor
        // takes the same lock to remove.
        synchronized (dcFlags) {
            flagUpdateCallback.getClass();
            dcFlags.flagUpdateCallbacks.add(flagUpdateCallback);
        }
        // Applies the flag once at start rather than waiting for the first flag update.
        updatePermissions();
    }

    @Override
    public final void stopMonitor() {
        if (Utils.DEBUG) {
            Log.i("PermissionMonitor", "stopMonitor");
        }
        DcFlags dcFlags = this.dcFlags;
        PermissionMonitor$flagUpdateCallback$1 flagUpdateCallback = this.flagUpdateCallback;
        synchronized (dcFlags) {
            flagUpdateCallback.getClass();
            dcFlags.flagUpdateCallbacks.remove(flagUpdateCallback);
        }
    }

    /**
     * Shared by startMonitor, onSwitchUser and the flag callback. It binds a lambda to this
     * monitor and runs it on the caller's thread, logging any Throwable instead of propagating it.
     */
    public final void updatePermissions() {
        PermissionMonitor$$ExternalSyntheticLambda0 update = new PermissionMonitor$$ExternalSyntheticLambda0();
        update.f$0 = this;
        VarHandle.storeStoreFence();
        try {
            update.invoke();
        } catch (Throwable throwable) {
            Log.e("PermissionMonitor", "Failed to run updatePermissions", throwable);
        }
    }
}
