package com.google.android.wearable.pixel.pdms.chargingquality;

import kotlinx.coroutines.CoroutineScope;

/**
 * Makes the HAL status callback for a connection; the scope is where its forwards run.
 */
public interface WatchChargerConnectionStatusCallbackStubFactory {
    WatchChargerConnectionStatusCallbackStub create(CoroutineScope backgroundScope);
}
