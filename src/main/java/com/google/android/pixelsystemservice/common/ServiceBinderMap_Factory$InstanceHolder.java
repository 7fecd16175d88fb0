/*
 * Holds one shared ServiceBinderMap_Factory, created when this class is first loaded.
 */
package com.google.android.pixelsystemservice.common;

public abstract class ServiceBinderMap_Factory$InstanceHolder {
    public static final ServiceBinderMap_Factory INSTANCE = new ServiceBinderMap_Factory();
}
