/*
 * Holds one max-bind-service-wait factory, created when this holder class is first initialized and
 * then reused by callers.
 */
package com.google.android.apps.pixel.impulse.shared.module;

public abstract class SharedModule_ProvideMaxBindServiceWaitTimeMsFactory$InstanceHolder {
    public static final SharedModule_ProvideMaxBindServiceWaitTimeMsFactory INSTANCE = new SharedModule_ProvideMaxBindServiceWaitTimeMsFactory();
}
