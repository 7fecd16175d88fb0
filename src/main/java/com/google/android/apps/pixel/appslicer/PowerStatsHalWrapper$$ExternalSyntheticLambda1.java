/*
 * Supplies a read of energy meters or state residencies for the held ids through the wrapper's
 * proxy, rethrowing a RemoteException as an unchecked CompletionException.
 */
package com.google.android.apps.pixel.appslicer;

import android.hardware.power.stats.IPowerStats$Stub$Proxy;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CompletionException;
import java.util.function.Supplier;

public final class PowerStatsHalWrapper$$ExternalSyntheticLambda1 implements Supplier {
    public PowerStatsHalWrapper wrapper;
    /**
     * get reads both wrapper and ids, so both must be assigned before it runs; the array goes to
     * the proxy as is.
     */
    public int[] ids;
    // 0 reads the energy meters, anything else the state residencies
    public final byte kind;

    public PowerStatsHalWrapper$$ExternalSyntheticLambda1(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                try {
                    return ((IPowerStats$Stub$Proxy) wrapper.mPowerStats).readEnergyMeter(ids);
                } catch (RemoteException ex) {
                    // Unlike the other branch, this failure is wrapped without being logged.
                    throw new CompletionException(ex);
                }
            default:
                try {
                    return ((IPowerStats$Stub$Proxy) wrapper.mPowerStats).getStateResidency(ids);
                } catch (RemoteException ex) {
                    Log.e("PowerStatsHalService", "Async call to getStateResidencyAsync failed");
                    throw new CompletionException(ex);
                }
        }
    }
}
