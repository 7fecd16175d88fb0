/*
 * Holds one shared instance of the background dispatcher factory, created when this class is first
 * loaded.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

public abstract class CoroutinesModule_ProvideBgDispatcherFactory$InstanceHolder {
    public static final CoroutinesModule_ProvideBgDispatcherFactory INSTANCE = new CoroutinesModule_ProvideBgDispatcherFactory();
}
