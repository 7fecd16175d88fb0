/*
 * A callback that takes an IGoogleBattery, sends the request's charging deadline to it as a binder
 * transaction, and returns the default SetChargingDeadlineResponse. The setChargingDeadlineRequest
 * field must be set before invoke runs. Any exception, checked or not, propagates out of invoke
 * unchanged.
 */
package com.google.android.wearable.pixel.pdms.adaptivecharging;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.wearable.pixel.pdms.adaptivecharging.proto.SetChargingDeadlineRequest;
import com.google.android.wearable.pixel.pdms.adaptivecharging.proto.SetChargingDeadlineResponse;
import okio.Buffer$$ExternalSyntheticBUOutline0;

import kotlin.jvm.functions.Function1;

import vendor.google.google_battery.IGoogleBattery;
import vendor.google.google_battery.IGoogleBattery.Stub.Proxy;

public final class AdaptiveChargingProtoServiceImpl$$ExternalSyntheticLambda0 implements Function1 {
    public SetChargingDeadlineRequest setChargingDeadlineRequest;

    @Override
    public final Object invoke(Object obj) {
        try {
            int transactionCode = 2;
            SetChargingDeadlineRequest setChargingDeadlineRequest = this.setChargingDeadlineRequest;
            IGoogleBattery iGoogleBattery = (IGoogleBattery) obj;
            iGoogleBattery.getClass();
            Log.d("GoogleBatteryService", "setChargingDeadline invoked from AdaptiveChargingService.");
            if (setChargingDeadlineRequest != null) {
                // Only the deadline's seconds are sent, narrowed from long to int, so values
                // outside the int range keep just their low 32 bits.
                int seconds = (int) setChargingDeadlineRequest.getChargingDeadline().getSeconds();
                // The battery object must be a Stub.Proxy; a local implementation would fail this
                // cast with ClassCastException.
                vendor.google.google_battery.IGoogleBattery.Stub.Proxy proxy = (vendor.google.google_battery.IGoogleBattery.Stub.Proxy) iGoogleBattery;
                Parcel data = Parcel.obtain(proxy.mRemote);
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IGoogleBattery.DESCRIPTOR);
                    data.writeInt(seconds);
                    // If transact returns false, the remote side has no handler for code 2, and
                    // this is reported as a RemoteException. readException rethrows any exception
                    // the service wrote into the reply.
                    if (proxy.mRemote.transact(transactionCode, data, reply, 0)) {
                        reply.readException();
                        SetChargingDeadlineResponse defaultInstance = SetChargingDeadlineResponse.getDefaultInstance();
                        defaultInstance.getClass();
                        return defaultInstance;
                    }
                    throw new RemoteException("Unimplemented");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            Buffer$$ExternalSyntheticBUOutline0.m("Required value was null.");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException unchanged through invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
