/*
 * Supplies a fixed connect timeout on start, in milliseconds, as a boxed Long.
 */
package com.google.android.apps.pixel.impulse.common;

import dagger.internal.Factory;

public final class ImpulseCommonModule_Companion_ProvideConnectTimeoutOnStartMsFactory implements Factory<Long> {

  @Override
  public Long get() {
    // 300000 ms is 300 s, which is five minutes.
    return 300000L;
  }
}
