/*
 * Resolves DevicePolicyManager from a Context supplied by the injected provider and returns it for
 * injection, checking both values for null.
 */
package com.google.android.apps.retaildemo;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class SystemServiceModule_ProvideDevicePolicyManagerFactory implements Factory {
    @Override
    public final Object get() {
        // Reads contextProvider, which has to be set before any call to get().
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context);
        DevicePolicyManager devicePolicyManager = context.getSystemService(DevicePolicyManager.class);
        // A null service lookup throws NullPointerException here instead of reaching the code that
        // depends on it.
        Objects.requireNonNull(devicePolicyManager);
        return devicePolicyManager;
    }

    public Provider contextProvider;
}
