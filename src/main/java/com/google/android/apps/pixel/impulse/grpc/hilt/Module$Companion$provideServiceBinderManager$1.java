package com.google.android.apps.pixel.impulse.grpc.hilt;

import com.google.android.pixelsystemservice.common.ServiceBinderManager;

/**
 * Wraps the ServiceBinderManager that the config service reads its binder from.
 */
public final class Module$Companion$provideServiceBinderManager$1 {
    public ServiceBinderManager $serviceBinderManager;
}
