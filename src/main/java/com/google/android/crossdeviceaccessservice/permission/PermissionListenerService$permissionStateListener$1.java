/*
 * Forwards package permission changes: when the reported uid equals the owner's cdasAppUid, or
 * that uid is -1, it sends one fixed broadcast through the owner's context.
 */
package com.google.android.crossdeviceaccessservice.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

public final class PermissionListenerService$permissionStateListener$1 implements PackageManager.OnPermissionsChangedListener {
    /**
     * Public and non-final, so it must be assigned before the listener is registered, because the
     * callback dereferences it with no null check.
     */
    public PermissionListenerService owner;

    @Override
    public final void onPermissionsChanged(int i) {
        Log.i(PermissionListenerService.TAG, "OnPermissionsChangedListener, permission state changed with id=" + i + ", cdasAppUid=" + this.owner.cdasAppUid);
        // A uid of -1 means the CDAS uid could not be resolved, so every change is forwarded.
        if (this.owner.cdasAppUid == i || this.owner.cdasAppUid == -1) {
            // The second argument limits delivery to receivers holding that permission, and the
            // intent carries no extras, so receivers learn only that a matching change happened.
            this.owner.context.sendBroadcast(new Intent("com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_PERMISSION_STATE_CHANGED"), "com.google.android.pixelsystemservice.crossdeviceaccessservice.permission.PROXY_BROADCAST");
        }
    }
}
