/*
 * Holds one shared clock factory, created when this holder class is first initialized and then
 * reused.
 */
package com.google.android.apps.pixel.impulse.shared.module;

public abstract class SharedModule_ProvideClockFactory$InstanceHolder {
    public static final SharedModule_ProvideClockFactory INSTANCE = new SharedModule_ProvideClockFactory();
}
