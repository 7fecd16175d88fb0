/*
 * Applies the system-alert-window app op for the package com.google.android.apps.pixel.dcservice.
 * It looks up the package's uid, reads the current mode, and writes MODE_ALLOWED or MODE_ERRORED
 * only when the mode differs. Checked exceptions, such as PackageManager.NameNotFoundException
 * from the uid lookup, leave through rethrow$ unwrapped.
 */
package com.google.android.apps.pixel.dcservice.permission.impl;

import android.app.AppOpsManager;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.pixelsystemservice.common.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DcPermissionManagerImpl$$ExternalSyntheticLambda0 implements Function0 {
    public DcPermissionManagerImpl f$0;
    public boolean f$1;

    @Override
    public final Object invoke() {
        try {
            DcPermissionManagerImpl impl = f$0;
            boolean allow = f$1;
            PackageManager packageManager = impl.packageManager;
            int targetMode = AppOpsManager.MODE_ALLOWED;
            int packageUid = packageManager.getPackageUid("com.google.android.apps.pixel.dcservice", 0);
            // checkOpNoThrow returns the mode instead of throwing a SecurityException, so the
            // comparison below always has a value to check.
            int currentMode = impl.appOpsManager.checkOpNoThrow("android:system_alert_window", packageUid,
                    "com.google.android.apps.pixel.dcservice");
            // With allow false the op moves to MODE_ERRORED, so use of it fails with an error
            // instead of being silently ignored.
            if (!allow) {
                targetMode = AppOpsManager.MODE_ERRORED;
            }
            // setMode is skipped when the mode already matches; for example, currentMode
            // MODE_ALLOWED with allow true only logs.
            if (currentMode != targetMode) {
                impl.appOpsManager.setMode("android:system_alert_window", packageUid,
                        "com.google.android.apps.pixel.dcservice", targetMode);
                String message = "Updated SYSTEM_ALERT_WINDOW for com.google.android.apps.pixel.dcservice to " + targetMode
                        + "\n                        (currentMode=" + currentMode + ")";
                if (Utils.DEBUG) {
                    Log.i("DcPermissionManager", message);
                }
            } else {
                String message = "SYSTEM_ALERT_WINDOW for com.google.android.apps.pixel.dcservice is already in target mode "
                        + targetMode;
                if (Utils.DEBUG) {
                    Log.i("DcPermissionManager", message);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
