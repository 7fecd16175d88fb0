/*
 * Holds one shared instance of the lightweight dispatcher factory, created when this class is
 * first loaded.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

public abstract class CoroutinesModule_ProvideLightweightDispatcherFactory$InstanceHolder {
    public static final CoroutinesModule_ProvideLightweightDispatcherFactory INSTANCE = new CoroutinesModule_ProvideLightweightDispatcherFactory();
}
