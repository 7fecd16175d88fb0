/*
 * Builds a PixelAuthUseCase with the no-argument constructor, then writes its dock repository, key
 * store and wireless charger fields from three injected providers; each get() returns a new
 * object.
 */
package com.google.android.apps.dreamliner.core.domain;

import com.google.android.apps.dreamliner.core.repository.DockRepository;
import com.google.android.apps.dreamliner.core.repository.KeyStore;
import com.google.android.apps.dreamliner.core.wireless.impl.HalWirelessCharger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PixelAuthUseCase_Factory implements Factory {
  public Provider dockRepositoryProvider;

  public Provider keyStoreProvider;

  public Provider wirelessChargerProvider;

  @Override
  public final Object get() {
    DockRepository dockRepository = (DockRepository) dockRepositoryProvider.get();
    KeyStore keyStore = (KeyStore) keyStoreProvider.get();
    HalWirelessCharger wirelessCharger = (HalWirelessCharger) wirelessChargerProvider.get();
    // The fields are assigned only after construction, so they are still unset while the
    // constructor runs.
    PixelAuthUseCase useCase = new PixelAuthUseCase();
    useCase.dockRepository = dockRepository;
    useCase.keyStore = keyStore;
    useCase.wirelessCharger = wirelessCharger;
    return useCase;
  }
}
