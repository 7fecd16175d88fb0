/*
 * Dagger factory that builds a WlcServiceAdapterImpl from a coroutine context supplied by a
 * provider.
 */
package com.google.android.apps.dreamliner.core.wireless.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;


import kotlin.coroutines.CoroutineContext;


public final class WlcServiceAdapterImpl_Factory implements Factory {
  public Provider blockingContextProvider;

  @Override // javax.inject.Provider
  public final Object get() {
    // The context is fetched on every call, so each get() builds a new adapter.
    CoroutineContext coroutineContext = (CoroutineContext) this.blockingContextProvider.get();
    WlcServiceAdapterImpl impl = new WlcServiceAdapterImpl(coroutineContext);
    return impl;
  }
}
