/*
 * Holds one shared instance of the main dispatcher factory, created when this class is first
 * loaded.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

public abstract class CoroutinesModule_ProvideMainDispatcherFactory$InstanceHolder {
    public static final CoroutinesModule_ProvideMainDispatcherFactory INSTANCE = new CoroutinesModule_ProvideMainDispatcherFactory();
}
