package com.google.android.wearable.pixel.pdms.chargingquality;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only the delegate factory and has no other state.
 */
public final class WatchChargerConnectionStatusCallbackStubFactory_Impl implements WatchChargerConnectionStatusCallbackStubFactory {
    public WatchChargerConnectionStatusCallbackStub_Factory delegateFactory;

    /** Builds a stub that forwards the HAL's callbacks through the client, on the given scope. */
    @Override
    public WatchChargerConnectionStatusCallbackStub create(CoroutineScope backgroundScope) {
        WatchChargerConnectionStatusCallbackStub stub = new WatchChargerConnectionStatusCallbackStub();
        stub.callbackClient = (ChargingQualityCallbackServiceClient) delegateFactory.callbackClientProvider.get();
        stub.backgroundScope = backgroundScope;
        return stub;
    }
}
