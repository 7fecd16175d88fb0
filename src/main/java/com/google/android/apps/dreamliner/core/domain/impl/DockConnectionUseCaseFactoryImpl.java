/*
 * Holds the Dagger DoubleCheck provider of WlcServiceDockConnectionUseCase, assigned after
 * construction.
 */
package com.google.android.apps.dreamliner.core.domain.impl;

import dagger.internal.DoubleCheck;

public final class DockConnectionUseCaseFactoryImpl {
    public DoubleCheck<WlcServiceDockConnectionUseCase> wlcServiceDockConnectionUseCase;
}
