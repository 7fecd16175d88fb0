/*
 * Dagger factory that builds a new SystemAlertWindowMonitor from the application context on each
 * get call.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

public final class SystemAlertWindowMonitor_Factory implements Factory {
    public ApplicationContextModule_ProvideContextFactory contextProvider;

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // The monitor looks up its AppOpsManager and builds its listener itself.
        SystemAlertWindowMonitor systemAlertWindowMonitor = new SystemAlertWindowMonitor(context);
        // Orders the constructor's field writes before the reference is returned, so another
        // thread that receives it sees those fields initialized.
        VarHandle.storeStoreFence();
        return systemAlertWindowMonitor;
    }
}
