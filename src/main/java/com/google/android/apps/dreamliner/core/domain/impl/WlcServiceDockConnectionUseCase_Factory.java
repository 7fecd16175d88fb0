/*
 * Dagger factory that takes the WlcServiceAdapterImpl from its memoized provider and wraps it in a
 * new WlcServiceDockConnectionUseCase on every get. All use cases built here share the one adapter
 * the DoubleCheck holds.
 */
package com.google.android.apps.dreamliner.core.domain.impl;

import com.google.android.apps.dreamliner.core.wireless.impl.WlcServiceAdapterImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;


public final class WlcServiceDockConnectionUseCase_Factory implements Factory<WlcServiceDockConnectionUseCase> {
    public DoubleCheck<WlcServiceAdapterImpl> wlcServiceAdapterProvider;

    @Override
    public WlcServiceDockConnectionUseCase get() {
        WlcServiceAdapterImpl wlcServiceAdapter = wlcServiceAdapterProvider.get();
        // getClass throws NullPointerException right away if the provider yielded null, before the
        // use case is built.
        wlcServiceAdapter.getClass();
        WlcServiceDockConnectionUseCase instance = new WlcServiceDockConnectionUseCase(wlcServiceAdapter);
        return instance;
    }
}
