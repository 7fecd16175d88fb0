package com.google.android.apps.dreamliner.core.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

import kotlin.LazyKt__LazyJVMKt;

public final class KeyStore_Factory implements Factory {
  public Provider defaultKeyPairProvider;

  @Override
  public final Object get() {
    Optional defaultKeyPair = (Optional) defaultKeyPairProvider.get();
    KeyStore keyStore = new KeyStore();
    // The key pair is resolved lazily from the default key pair.
    KeyStore$$ExternalSyntheticLambda0 keyPairInitializer = new KeyStore$$ExternalSyntheticLambda0();
    keyPairInitializer.f$0 = defaultKeyPair;
    // Kotlin lazy runs the initializer once, on first key pair access, and caches the result. The
    // Optional is not read while the store is being built.
    keyStore.keyPair$delegate = LazyKt__LazyJVMKt.lazy(keyPairInitializer);
    return keyStore;
  }
}
