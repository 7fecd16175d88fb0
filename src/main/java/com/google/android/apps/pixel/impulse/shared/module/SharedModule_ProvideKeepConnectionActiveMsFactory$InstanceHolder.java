/*
 * Holds one keep-connection-active factory, created when this holder class is first initialized
 * and then reused by callers.
 */
package com.google.android.apps.pixel.impulse.shared.module;

public abstract class SharedModule_ProvideKeepConnectionActiveMsFactory$InstanceHolder {
    public static final SharedModule_ProvideKeepConnectionActiveMsFactory INSTANCE = new SharedModule_ProvideKeepConnectionActiveMsFactory();
}
