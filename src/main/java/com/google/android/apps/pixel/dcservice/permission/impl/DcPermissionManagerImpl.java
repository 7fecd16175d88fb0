/*
 * Holds the AppOpsManager and PackageManager that its lambda uses to read and set the package's
 * system-alert-window op.
 */
package com.google.android.apps.pixel.dcservice.permission.impl;

import android.app.AppOpsManager;
import android.content.pm.PackageManager;

public final class DcPermissionManagerImpl {
    public AppOpsManager appOpsManager;
    public PackageManager packageManager;
}
