/*
 * Holds the factory that supplies a callback client to each new stub.
 */
package com.google.android.wearable.pixel.pdms.chargingquality;

public final class WatchChargerConnectionStatusCallbackStub_Factory {
    public ChargingQualityCallbackServiceClient_Factory callbackClientProvider;
}
