/*
 * Adapts a platform ServiceBinderManager to this package's ServiceBinderManager interface,
 * exposing lookups as a Binders function that fetches a binder by name.
 */
package com.google.android.apps.pixel.impulse.grpc.hilt;

import android.os.IBinder;

import com.google.android.pixelsystemservice.common.ServiceBinderManager;

import lombok.SneakyThrows;

public final class Module$Companion$provideServiceBinderManager$1
        implements com.google.android.apps.pixel.impulse.grpc.hilt.ServiceBinderManager {
    public ServiceBinderManager $serviceBinderManager;

    public Module$Companion$provideServiceBinderManager$1(ServiceBinderManager serviceBinderManager) {
        $serviceBinderManager = serviceBinderManager;
    }

    @Override
    public Binders getBinders() {
        // Method reference to the private get below, so each call on the returned Binders performs
        // a fresh lookup.
        return this::get;
    }

    /** Waits for the named binder as long as the manager's own timeout allows. */
    @SneakyThrows
    private IBinder get(String name) {
        // @SneakyThrows lets checked exceptions from the lookup escape undeclared, so callers of
        // Binders see them as unchecked.
        return $serviceBinderManager.get(name, $serviceBinderManager.mServiceTimeout);
    }
}
