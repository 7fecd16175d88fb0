/*
 * Holds one shared instance of the handler factory, created when this class is first loaded.
 */
package com.google.android.pixelsystemservice.common.dagger;

public abstract class ServiceBinderModule_ProvideServiceHandlerFactory$InstanceHolder {
    public static final ServiceBinderModule_ProvideServiceHandlerFactory INSTANCE = new ServiceBinderModule_ProvideServiceHandlerFactory();
}
