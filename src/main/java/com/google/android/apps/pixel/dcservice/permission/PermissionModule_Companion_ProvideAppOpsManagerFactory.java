/*
 * Supplies the AppOpsManager for injection: get() takes a Context from contextProvider and asks it
 * for the AppOpsManager system service. The getClass() calls throw a NullPointerException if
 * either the Context or the service is null.
 */
package com.google.android.apps.pixel.dcservice.permission;

import android.app.AppOpsManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionModule_Companion_ProvideAppOpsManagerFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        context.getClass();
        Object systemService = context.getSystemService(AppOpsManager.class);
        systemService.getClass();
        return (AppOpsManager) systemService;
    }
}
