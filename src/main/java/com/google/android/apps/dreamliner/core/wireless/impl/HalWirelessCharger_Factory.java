/*
 * Creates a new HalWirelessCharger on each get() and then assigns its blocking coroutine context
 * from the provider, so the context is unset during construction.
 */
package com.google.android.apps.dreamliner.core.wireless.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class HalWirelessCharger_Factory implements Factory {
  public Provider blockingContextProvider;

  @Override
  public final Object get() {
    CoroutineContext blockingContext = (CoroutineContext) blockingContextProvider.get();
    HalWirelessCharger charger = new HalWirelessCharger();
    charger.blockingContext = blockingContext;
    return charger;
  }
}
