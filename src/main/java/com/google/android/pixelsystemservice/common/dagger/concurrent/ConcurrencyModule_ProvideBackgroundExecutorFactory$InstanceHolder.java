/*
 * Holds one shared instance of the background executor factory, created when this class is first
 * loaded.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

public abstract class ConcurrencyModule_ProvideBackgroundExecutorFactory$InstanceHolder {
    public static final ConcurrencyModule_ProvideBackgroundExecutorFactory INSTANCE = new ConcurrencyModule_ProvideBackgroundExecutorFactory();
}
