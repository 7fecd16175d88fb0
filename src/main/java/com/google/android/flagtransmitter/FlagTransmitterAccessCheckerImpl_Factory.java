/*
 * Creates a FlagTransmitterAccessCheckerImpl and sets its context field from the Hilt
 * application-context factory on each get. Each call makes a new object, because no memoising
 * wrapper is involved.
 */
package com.google.android.flagtransmitter;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Factory;

public final class FlagTransmitterAccessCheckerImpl_Factory implements Factory<FlagTransmitterAccessCheckerImpl> {
  public ApplicationContextModule_ProvideContextFactory contextProvider;

  @Override
  public FlagTransmitterAccessCheckerImpl get() {
    Context applicationContext = contextProvider.get();
    FlagTransmitterAccessCheckerImpl impl = new FlagTransmitterAccessCheckerImpl();
    impl.context = applicationContext;
    return impl;
  }
}
