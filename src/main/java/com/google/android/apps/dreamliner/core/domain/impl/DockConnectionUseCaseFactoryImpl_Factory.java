/*
 * Dagger factory that builds a DockConnectionUseCaseFactoryImpl and injects its provider field.
 * Each get returns a new instance, but all of them receive this factory's same DoubleCheck.
 */
package com.google.android.apps.dreamliner.core.domain.impl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DockConnectionUseCaseFactoryImpl_Factory implements Factory<DockConnectionUseCaseFactoryImpl> {
    /**
     * Must be assigned before get, otherwise new instances receive null.
     */
    public DoubleCheck<WlcServiceDockConnectionUseCase> wlcServiceDockConnectionUseCaseProvider;

    @Override
    public DockConnectionUseCaseFactoryImpl get() {
        DockConnectionUseCaseFactoryImpl instance = new DockConnectionUseCaseFactoryImpl();
        instance.wlcServiceDockConnectionUseCase = wlcServiceDockConnectionUseCaseProvider;
        return instance;
    }
}
