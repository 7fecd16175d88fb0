/*
 * Keeps a single shared factory for the minimum camera report interval, created once when the JVM
 * first initializes this holder class.
 */
package com.google.android.apps.pixel.impulse.common;

public abstract class ImpulseCommonModule_Companion_ProvideMinCameraAvailabilityStateSourceReportIntervalMsFactory$InstanceHolder {
  public static final ImpulseCommonModule_Companion_ProvideMinCameraAvailabilityStateSourceReportIntervalMsFactory INSTANCE = new ImpulseCommonModule_Companion_ProvideMinCameraAvailabilityStateSourceReportIntervalMsFactory();
}
