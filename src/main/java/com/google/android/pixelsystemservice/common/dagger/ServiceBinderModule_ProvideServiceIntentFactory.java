/*
 * Each get builds a new explicit Intent aimed at ServiceBinderManagerService, using the Context
 * from the injected provider to name its package.
 */
package com.google.android.pixelsystemservice.common.dagger;

import android.content.Context;
import android.content.Intent;

import com.google.android.pixelsystemservice.common.ServiceBinderManagerService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceBinderModule_ProvideServiceIntentFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        final Context context = (Context) this.contextProvider.get();
        return new Intent(context, ServiceBinderManagerService.class);
    }
}
