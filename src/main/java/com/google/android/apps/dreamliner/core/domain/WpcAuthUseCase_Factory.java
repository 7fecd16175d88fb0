/*
 * Builds a WpcAuthUseCase from the dock repository, wireless charger and default-nonce providers,
 * creating a new use case on every get().
 */
package com.google.android.apps.dreamliner.core.domain;

import com.google.android.apps.dreamliner.core.repository.DockRepository;
import com.google.android.apps.dreamliner.core.wireless.impl.HalWirelessCharger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

public final class WpcAuthUseCase_Factory implements Factory {
  public Provider defaultNonceProvider;

  public Provider dockRepositoryProvider;

  public Provider wirelessChargerProvider;

  @Override
  public final Object get() {
    DockRepository dockRepository = (DockRepository) dockRepositoryProvider.get();
    HalWirelessCharger wirelessCharger = (HalWirelessCharger) wirelessChargerProvider.get();
    // The provider must return an Optional, or the cast throws ClassCastException; the Optional
    // reference is passed on as is.
    Optional defaultNonce = (Optional) defaultNonceProvider.get();
    return new WpcAuthUseCase(dockRepository, wirelessCharger, defaultNonce);
  }
}
