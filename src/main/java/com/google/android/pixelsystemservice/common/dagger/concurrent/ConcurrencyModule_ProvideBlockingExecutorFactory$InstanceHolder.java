/*
 * Holds one shared instance of the blocking executor factory, created when this class is first
 * loaded.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

public abstract class ConcurrencyModule_ProvideBlockingExecutorFactory$InstanceHolder {
    public static final ConcurrencyModule_ProvideBlockingExecutorFactory INSTANCE = new ConcurrencyModule_ProvideBlockingExecutorFactory();
}
