/*
 * Returns the PackageManager of the injected Context; getClass on the context and on the result
 * throws NullPointerException on null rather than passing null on.
 */
package com.google.android.pixelsystemservice.common.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemModule_ProvidePackageManagerFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        final Context context = (Context) this.contextProvider.get();
        context.getClass();
        final PackageManager packageManager = context.getPackageManager();
        packageManager.getClass();
        return packageManager;
    }
}
