/*
 * Each get call looks up StatsManager from the provided Context, so the result may be null when
 * the service is unavailable.
 */
package com.google.android.pixelsystemservice.performancecounters;

import android.app.StatsManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServicesModule_Companion_ProvideStatsManagerFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // The getClass() call throws NullPointerException if the context provider returned null.
        context.getClass();
        return context.getSystemService(StatsManager.class);
    }
}
