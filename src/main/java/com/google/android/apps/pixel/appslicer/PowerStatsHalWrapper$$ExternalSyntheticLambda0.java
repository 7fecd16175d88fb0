/*
 * Supplies one of two power stats info queries through the wrapper's proxy, turning a
 * RemoteException into an unchecked CompletionException so it can leave Supplier.get.
 */
package com.google.android.apps.pixel.appslicer;

import android.hardware.power.stats.IPowerStats$Stub$Proxy;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CompletionException;
import java.util.function.Supplier;

public final class PowerStatsHalWrapper$$ExternalSyntheticLambda0 implements Supplier {
    /**
     * The constructor does not set this, so it must be assigned before get runs.
     */
    public PowerStatsHalWrapper wrapper;
    // 0 reads the energy meter info, anything else the power entity info
    public final byte kind;

    public PowerStatsHalWrapper$$ExternalSyntheticLambda0(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                try {
                    return ((IPowerStats$Stub$Proxy) wrapper.mPowerStats).getEnergyMeterInfo();
                } catch (RemoteException ex) {
                    Log.e("PowerStatsHalService", "RemoteException in getEnergyMeterInfo", ex);
                    // The failure is logged first, then wrapped, because Supplier.get cannot throw
                    // checked exceptions.
                    throw new CompletionException(ex);
                }
            default:
                try {
                    return ((IPowerStats$Stub$Proxy) wrapper.mPowerStats).getPowerEntityInfo();
                } catch (RemoteException ex) {
                    Log.e("PowerStatsHalService", "RemoteException in getPowerEntityInfo", ex);
                    throw new CompletionException(ex);
                }
        }
    }
}
