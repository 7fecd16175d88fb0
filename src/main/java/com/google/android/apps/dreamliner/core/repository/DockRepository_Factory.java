/*
 * Builds a DockRepository with the injected background coroutine context and two new, empty
 * concurrent maps, so each repository starts with its own dock maps.
 */
package com.google.android.apps.dreamliner.core.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.CoroutineContext;

public final class DockRepository_Factory implements Factory {
  public Provider backgroundContextProvider;

  @Override
  public final Object get() {
    CoroutineContext backgroundContext = (CoroutineContext) backgroundContextProvider.get();
    DockRepository repository = new DockRepository();
    repository.backgroundContext = backgroundContext;
    // ConcurrentHashMap rejects null keys and values.
    repository.pixelDocks = new ConcurrentHashMap<>();
    repository.wpcDocks = new ConcurrentHashMap<>();
    return repository;
  }
}
