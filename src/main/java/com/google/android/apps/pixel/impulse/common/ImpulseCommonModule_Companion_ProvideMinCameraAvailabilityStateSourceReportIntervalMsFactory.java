/*
 * Supplies a constant minimum report interval of 100 milliseconds, as a boxed Long, on each get()
 * call.
 */
package com.google.android.apps.pixel.impulse.common;

import dagger.internal.Factory;

public final class ImpulseCommonModule_Companion_ProvideMinCameraAvailabilityStateSourceReportIntervalMsFactory implements Factory<Long> {

  @Override
  public Long get() {
    return 100L;
  }
}
