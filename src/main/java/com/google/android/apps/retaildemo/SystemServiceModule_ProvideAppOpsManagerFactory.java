/*
 * Supplies the AppOpsManager system service, looked up on each get() from the Context that the
 * injected provider returns.
 */
package com.google.android.apps.retaildemo;

import android.app.AppOpsManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class SystemServiceModule_ProvideAppOpsManagerFactory implements Factory {
    @Override
    public final Object get() {
        // contextProvider must be assigned before get() runs, or this line throws
        // NullPointerException.
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context);
        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
        // getSystemService may return null when the service is absent, so that case fails here.
        Objects.requireNonNull(appOpsManager);
        return appOpsManager;
    }

    public Provider contextProvider;
}
