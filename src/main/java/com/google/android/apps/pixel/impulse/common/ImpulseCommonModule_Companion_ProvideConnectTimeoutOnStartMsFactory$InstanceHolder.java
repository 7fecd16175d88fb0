/*
 * Keeps one shared connect-timeout factory in a static final field, created once when this holder
 * class is first initialized.
 */
package com.google.android.apps.pixel.impulse.common;

public abstract class ImpulseCommonModule_Companion_ProvideConnectTimeoutOnStartMsFactory$InstanceHolder {
  public static final ImpulseCommonModule_Companion_ProvideConnectTimeoutOnStartMsFactory INSTANCE = new ImpulseCommonModule_Companion_ProvideConnectTimeoutOnStartMsFactory();
}
