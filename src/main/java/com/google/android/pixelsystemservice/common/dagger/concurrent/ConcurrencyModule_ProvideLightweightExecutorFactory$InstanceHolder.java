/*
 * Holds one shared instance of the lightweight executor factory, created when this class is first
 * loaded.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

public abstract class ConcurrencyModule_ProvideLightweightExecutorFactory$InstanceHolder {
    public static final ConcurrencyModule_ProvideLightweightExecutorFactory INSTANCE = new ConcurrencyModule_ProvideLightweightExecutorFactory();
}
