/*
 * Returns the system ActivityManager, looked up through the Context from the injected provider.
 */
package com.google.android.pixelsystemservice.common.dagger;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemModule_ProvideActivityManagerFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        final Context context = (Context) this.contextProvider.get();
        // These getClass calls act as null checks: a null context or a null lookup result throws
        // NullPointerException here instead of being returned.
        context.getClass();
        final Object systemService = context.getSystemService(ActivityManager.class);
        systemService.getClass();
        return (ActivityManager) systemService;
    }
}
