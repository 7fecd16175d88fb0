/*
 * Wraps the ServiceBinderMap from its provider in a new proxy object on each get call, throwing
 * NullPointerException if the map is null.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import com.google.android.pixelsystemservice.common.ServiceBinderMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

public final class LocalModule_ProvideServiceBinderMapProxyFactory implements Factory {
    /**
     * A Dagger DoubleCheck memoizes its value, so every proxy wraps the same ServiceBinderMap
     * instance.
     */
    public DoubleCheck serviceBinderMapProvider;

    @Override
    public final Object get() {
        ServiceBinderMap serviceBinderMap = (ServiceBinderMap) this.serviceBinderMapProvider.get();
        if (serviceBinderMap == null) {
            throw null;
        }
        LocalModule$provideServiceBinderMapProxy$1 proxy = new LocalModule$provideServiceBinderMapProxy$1();
        proxy.serviceBinderMap = serviceBinderMap;
        // The fence orders the store of the map field before the proxy is returned.
        VarHandle.storeStoreFence();
        return proxy;
    }
}
