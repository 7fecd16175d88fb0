/*
 * Returns the TelecomManager system service from the Context that the injected provider supplies.
 */
package com.google.android.pixelsystemservice.common.dagger;

import android.content.Context;
import android.telecom.TelecomManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemModule_ProvideTelecomManagerFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        final Context context = (Context) this.contextProvider.get();
        // getClass on the context and on the lookup result throws NullPointerException on null, so
        // a null TelecomManager is never returned.
        context.getClass();
        final Object systemService = context.getSystemService(TelecomManager.class);
        systemService.getClass();
        return (TelecomManager) systemService;
    }
}
