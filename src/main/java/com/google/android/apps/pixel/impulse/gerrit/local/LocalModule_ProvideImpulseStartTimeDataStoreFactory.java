/*
 * Supplies an ImpulseStartTimeDataStore built from the Context given by its provider, throwing
 * NullPointerException on a null Context.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;



public final class LocalModule_ProvideImpulseStartTimeDataStoreFactory implements Factory {
    /**
     * Gives the Context that get passes on to the store.
     */
    public Provider contextProvider;

    /**
     * A null context throws at once. The preferences are opened lazily on first use, not here.
     */
    public static ImpulseStartTimeDataStore provideImpulseStartTimeDataStore(Context context) {
        if (context == null) {
            throw null;
        }
        return new ImpulseStartTimeDataStore(context);
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // The null check here throws on a null Context before the static method is called, which
        // repeats the same check.
        if (context != null) {
            return provideImpulseStartTimeDataStore(context);
        }
        throw null;
    }
}
