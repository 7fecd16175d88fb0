package com.google.android.wearable.pixel.pdms.chargingquality;

/**
 * Holds only the delegate factory and has no other state.
 */
public final class WatchChargerConnectionStatusCallbackStubFactory_Impl {
    public WatchChargerConnectionStatusCallbackStub_Factory delegateFactory;
}
