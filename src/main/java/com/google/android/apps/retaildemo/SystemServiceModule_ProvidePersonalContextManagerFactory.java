/*
 * Looks up PersonalContextManager as a system service on the Context taken from contextProvider
 * and returns it.
 */
package com.google.android.apps.retaildemo;

import android.content.Context;
import android.service.personalcontext.PersonalContextManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemServiceModule_ProvidePersonalContextManagerFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        context.getClass();
        // A null lookup result is passed on as is, without a check.
        return context.getSystemService(PersonalContextManager.class);
    }
}
