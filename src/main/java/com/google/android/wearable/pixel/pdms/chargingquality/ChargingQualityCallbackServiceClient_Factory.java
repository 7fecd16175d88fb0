/*
 * Creates a ChargingQualityCallbackServiceClient around a future stub from the stub factory, and
 * each get builds a new stub and a new client.
 */
package com.google.android.wearable.pixel.pdms.chargingquality;

import com.google.android.clockwork.api.charginquality.ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub;

import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

public final class ChargingQualityCallbackServiceClient_Factory implements Factory {
    public ChargingQualityCallbackServiceClientModule_ProvideFutureStubFactory clientProvider;

    @Override
    public final Object get() {
        ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub futureStub = (ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub) this.clientProvider.get();
        ChargingQualityCallbackServiceClient chargingQualityCallbackServiceClient = new ChargingQualityCallbackServiceClient();
        chargingQualityCallbackServiceClient.client = futureStub;
        // Makes the write of the client field visible before the client is handed to another
        // thread.
        VarHandle.storeStoreFence();
        return chargingQualityCallbackServiceClient;
    }
}
