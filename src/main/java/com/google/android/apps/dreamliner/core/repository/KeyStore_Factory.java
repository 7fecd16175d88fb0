package com.google.android.apps.dreamliner.core.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;


public final class KeyStore_Factory implements Factory {
  public Provider defaultKeyPairProvider;

  @Override
  public final Object get() {
    Optional defaultKeyPair = (Optional) defaultKeyPairProvider.get();
    // The key pair is resolved lazily from the default key pair, on first access.
    KeyStore keyStore = new KeyStore(defaultKeyPair);
    return keyStore;
  }
}
