/*
 * Creates a DcPermissionManagerImpl for injection. It takes the Context, the PackageManager and
 * the DoubleCheck-cached AppOpsManager from their providers and stores the two managers on the new
 * instance.
 */
package com.google.android.apps.pixel.dcservice.permission.impl;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class DcPermissionManagerImpl_Factory implements Factory {
    public DoubleCheck appOpsManagerProvider;
    public Provider contextProvider;
    public Provider packageManagerProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        PackageManager packageManager = (PackageManager) this.packageManagerProvider.get();
        AppOpsManager appOpsManager = (AppOpsManager) this.appOpsManagerProvider.get();
        // The Context is null-checked but not kept; each getClass() throws NullPointerException if
        // its provider returned null.
        context.getClass();
        packageManager.getClass();
        appOpsManager.getClass();
        DcPermissionManagerImpl dcPermissionManagerImpl = new DcPermissionManagerImpl();
        dcPermissionManagerImpl.packageManager = packageManager;
        dcPermissionManagerImpl.appOpsManager = appOpsManager;
        // The fence orders the two field writes before the instance is returned and shared.
        VarHandle.storeStoreFence();
        return dcPermissionManagerImpl;
    }
}
