/*
 * Fetches UriGrantsManager from the Context supplied by contextProvider, checking both that
 * Context and the looked-up service for null.
 */
package com.google.android.apps.retaildemo;

import android.app.UriGrantsManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class SystemServiceModule_ProvideUriGrantsManagerFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        // getClass() throws NullPointerException on a null Context.
        context.getClass();
        Object systemService = context.getSystemService(UriGrantsManager.class);
        if (systemService != null) {
            return (UriGrantsManager) systemService;
        }
        // A null service goes to the helper with this message; null is returned only if that
        // helper returns.
        Buffer$$ExternalSyntheticBUOutline0.m$1("Required value was null.");
        return null;
    }
}
