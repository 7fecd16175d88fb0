/*
 * Holds the one shared instance of the scheduled background executor factory, created when this
 * holder class is first initialized.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

public abstract class ConcurrencyModule_ProvideScheduledBackgroundExecutorFactory$InstanceHolder {
    public static final ConcurrencyModule_ProvideScheduledBackgroundExecutorFactory INSTANCE = new ConcurrencyModule_ProvideScheduledBackgroundExecutorFactory();
}
