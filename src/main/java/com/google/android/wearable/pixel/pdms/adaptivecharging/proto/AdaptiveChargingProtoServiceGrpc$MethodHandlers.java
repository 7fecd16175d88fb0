/*
 * Serves the unary SetChargingDeadline gRPC call by forwarding it to the IGoogleBattery binder
 * service. invoke casts the incoming object to a SetChargingDeadlineRequest and stores it in a
 * lambda object. It then looks up the binder from ServiceManager and passes the resulting
 * interface to that lambda, whose return value becomes the single response. Each path ends the
 * call once. A missing binder yields FAILED_PRECONDITION, an exception is logged and passed to
 * onError, and success sends onNext and then onCompleted.
 */
package com.google.android.wearable.pixel.pdms.adaptivecharging.proto;

import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;
import android.util.Log;

import com.google.android.wearable.pixel.pdms.adaptivecharging.AdaptiveChargingProtoServiceImpl;
import com.google.android.wearable.pixel.pdms.adaptivecharging.AdaptiveChargingProtoServiceImpl$$ExternalSyntheticLambda0;
import com.google.protobuf.MessageLite;

import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.stub.ServerCalls.UnaryMethod;

import java.lang.invoke.VarHandle;

import vendor.google.google_battery.IGoogleBattery;
import vendor.google.google_battery.IGoogleBattery.Stub;
import vendor.google.google_battery.IGoogleBattery.Stub.Proxy;

public final class AdaptiveChargingProtoServiceGrpc$MethodHandlers implements io.grpc.stub.ServerCalls.UnaryMethod {
    /**
     * Must be set before invoke runs; if it is null, the dereference inside the try throws and the
     * call ends through onError.
     */
    public AdaptiveChargingProtoServiceImpl serviceImpl;

    @Override
    public final void invoke(Object object, io.grpc.stub.StreamObserver serverCallStreamObserver) {
        AdaptiveChargingProtoServiceImpl adaptiveChargingProtoServiceImpl = this.serviceImpl;
        SetChargingDeadlineRequest setChargingDeadlineRequest = (SetChargingDeadlineRequest) object;
        AdaptiveChargingProtoServiceImpl$$ExternalSyntheticLambda0 adaptiveChargingProtoServiceImpl$$ExternalSyntheticLambda0 = new AdaptiveChargingProtoServiceImpl$$ExternalSyntheticLambda0();
        adaptiveChargingProtoServiceImpl$$ExternalSyntheticLambda0.setChargingDeadlineRequest = setChargingDeadlineRequest;
        // Orders the write of the request field before any later publication of the lambda object,
        // so another thread that sees the lambda also sees its request.
        VarHandle.storeStoreFence();
        try {
            // Only null-checks the provider; a null here throws inside the try and reaches
            // onError, while the lookup itself goes straight to ServiceManager.
            adaptiveChargingProtoServiceImpl.binderProvider.getClass();
            IBinder service = ServiceManager.getService("vendor.google.google_battery.IGoogleBattery/default");
            if (service == null) {
                Log.e("GoogleBatteryService", "Failed to retrieve binder for IGoogleBattery.");
                serverCallStreamObserver.onError(new StatusException(Status.FAILED_PRECONDITION.withDescription("IBinder for IGoogleBattery was null. The service may not be running or AdaptiveChargingService may not be allowed to invoke it.")));
                // Returning here keeps onNext from being sent on a call that has already failed.
                return;
            }
            // Reading this field makes sure the stub class is initialized.
            int stubInit = vendor.google.google_battery.IGoogleBattery.Stub.$r8$clinit;
            IInterface queryLocalInterface = service.queryLocalInterface(IGoogleBattery.DESCRIPTOR);
            IGoogleBattery iGoogleBattery;
            // A local interface is returned when the service object lives in this process;
            // otherwise a Proxy is used, which sends transactions through the binder.
            if (queryLocalInterface != null && queryLocalInterface instanceof IGoogleBattery) {
                iGoogleBattery = (IGoogleBattery) queryLocalInterface;
            } else {
                vendor.google.google_battery.IGoogleBattery.Stub.Proxy proxy = new vendor.google.google_battery.IGoogleBattery.Stub.Proxy();
                iGoogleBattery = proxy;
                // mRemote must be set before the proxy is used in the call below.
                proxy.mRemote = service;
            }
            // The cast assumes the lambda returns a protobuf message; a ClassCastException would
            // be caught below and sent to onError.
            serverCallStreamObserver.onNext((MessageLite) adaptiveChargingProtoServiceImpl$$ExternalSyntheticLambda0.invoke(iGoogleBattery));
            serverCallStreamObserver.onCompleted();
        } catch (Exception e) {
            Log.e("GoogleBatteryService", "Exception occurred while calling GoogleBatteryService from AdaptiveChargingService", e);
            // The exception is passed as it is, not wrapped in a Status.
            serverCallStreamObserver.onError(e);
        }
    }
}
