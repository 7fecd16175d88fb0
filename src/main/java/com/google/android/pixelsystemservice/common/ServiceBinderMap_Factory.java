/*
 * Each get builds a new ServiceBinderMap with an empty map; its Messenger starts null, so it sends
 * no notices until one is set.
 */
package com.google.android.pixelsystemservice.common;

import android.util.ArrayMap;

import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

public final class ServiceBinderMap_Factory implements Factory {
    @Override
    public final Object get() {
        ServiceBinderMap serviceBinderMap = new ServiceBinderMap();
        serviceBinderMap.mServiceBinders = new ArrayMap();
        // The fence keeps the map store from being reordered after the object is handed to other
        // threads.
        VarHandle.storeStoreFence();
        return serviceBinderMap;
    }
}
