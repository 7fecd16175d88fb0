/*
 * Creates a PdmsClearcutLogClientImpl on each get(), first fetching the gRPC stub from a memoizing
 * provider and failing on null.
 */
package com.google.android.wearable.pixel.pdms.clearcutlogger.binding;

import com.google.android.wearable.pixel.pdms.features.wacclearcutlogging.proto.WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class PdmsClearcutLogClientImpl_Factory implements Factory {
    /**
     * DoubleCheck memoizes the stub, so its binder channel is built once and reused across calls.
     */
    public DoubleCheck stubProvider;

    @Override
    public final Object get() {
        ((WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub) this.stubProvider.get()).getClass();
        return new PdmsClearcutLogClientImpl();
    }
}
