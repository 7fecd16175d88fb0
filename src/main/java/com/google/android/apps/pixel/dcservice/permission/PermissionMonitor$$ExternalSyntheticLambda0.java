/*
 * Runs one permission update. It reads the system-alert-window flag through the monitor's DcFlags
 * and logs the result when Utils.DEBUG is set. It then hands the boolean to a
 * DcPermissionManagerImpl lambda that applies it. A failure while applying the mode is logged, not
 * rethrown, and Unit is returned.
 */
package com.google.android.apps.pixel.dcservice.permission;

import android.util.Log;

import com.google.android.apps.pixel.dcservice.permission.impl.DcPermissionManagerImpl;
import com.google.android.apps.pixel.dcservice.permission.impl.DcPermissionManagerImpl$$ExternalSyntheticLambda0;
import com.google.android.pixelsystemservice.common.Utils;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionMonitor$$ExternalSyntheticLambda0 implements Function0 {
    public PermissionMonitor f$0;

    @Override
    public final Object invoke() {
        PermissionMonitor monitor = f$0;
        Unit unit = Unit.INSTANCE;
        boolean allowSystemAlertWindow;
        // Any value above zero enables the permission, and zero, a negative value or a missing
        // flag (default 0L) disables it; for example 1 gives true, while 0 or -1 gives false.
        if (monitor.dcFlags.getFlagValueOrDefault("DCSERVICE#ALLOW_SYSTEM_ALERT_WINDOW", 0L) > 0L) {
            allowSystemAlertWindow = true;
        } else {
            allowSystemAlertWindow = false;
        }
        String updateMessage = "Updating permissions: allowSystemAlertWindow=" + allowSystemAlertWindow;
        boolean debug = Utils.DEBUG;
        if (debug) {
            Log.i("PermissionMonitor", updateMessage);
        }
        DcPermissionManagerImpl dcPermissionManager = monitor.dcPermissionManager;
        String setMessage = "setSystemAlertWindowPermission: allow=" + allowSystemAlertWindow;
        if (debug) {
            Log.i("DcPermissionManager", setMessage);
        }
        DcPermissionManagerImpl$$ExternalSyntheticLambda0 setPermission = new DcPermissionManagerImpl$$ExternalSyntheticLambda0();
        setPermission.f$0 = dcPermissionManager;
        setPermission.f$1 = allowSystemAlertWindow;
        // The fence orders the writes of f$0 and f$1 before the lambda runs, so it reads both
        // fields as set.
        VarHandle.storeStoreFence();
        // Catching Throwable keeps an AppOps or PackageManager failure from reaching
        // updatePermissions; it is logged under the DcPermissionManager tag instead.
        try {
            setPermission.invoke();
        } catch (Throwable throwable) {
            Log.e("DcPermissionManager", "Failed to run setSystemAlertWindowPermission", throwable);
        }
        return unit;
    }
}
