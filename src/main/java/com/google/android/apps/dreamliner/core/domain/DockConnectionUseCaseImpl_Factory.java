/*
 * Builds a DockConnectionUseCaseImpl from four injected providers and passes their results to its
 * constructor. The two auth providers are this package's factories, and each of them constructs a
 * new object on every call. So every get() yields a use case with its own PixelAuthUseCase and
 * WpcAuthUseCase.
 */
package com.google.android.apps.dreamliner.core.domain;

import com.google.android.apps.dreamliner.core.repository.DockRepository;
import com.google.android.apps.dreamliner.core.wireless.impl.HalWirelessCharger;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class DockConnectionUseCaseImpl_Factory implements Factory {
  public Provider dockRepositoryProvider;

  public PixelAuthUseCase_Factory pixelAuthUseCaseProvider;

  public Provider wirelessChargerProvider;

  public WpcAuthUseCase_Factory wpcAuthUseCaseProvider;

  /**
   * All four provider fields must be assigned first; a null one makes get() throw
   * NullPointerException.
   */
  @Override
  public final Object get() {
    PixelAuthUseCase pixelAuthUseCase = (PixelAuthUseCase) pixelAuthUseCaseProvider.get();
    WpcAuthUseCase wpcAuthUseCase = (WpcAuthUseCase) wpcAuthUseCaseProvider.get();
    DockRepository dockRepository = (DockRepository) dockRepositoryProvider.get();
    HalWirelessCharger wirelessCharger = (HalWirelessCharger) wirelessChargerProvider.get();
    // Each instance owns its own pair of flows.
    DockConnectionUseCaseImpl useCase =
        new DockConnectionUseCaseImpl(pixelAuthUseCase, wpcAuthUseCase, wirelessCharger, dockRepository);
    return useCase;
  }
}
