/*
 * Keeps one shared binder-receiver factory in a static field, created once when the JVM
 * initializes this holder class.
 */
package com.google.android.apps.pixel.impulse.common;

public abstract class ImpulseCommonModule_Companion_ProvideBinderReceiverFactory$InstanceHolder {
  public static final ImpulseCommonModule_Companion_ProvideBinderReceiverFactory INSTANCE = new ImpulseCommonModule_Companion_ProvideBinderReceiverFactory();
}
