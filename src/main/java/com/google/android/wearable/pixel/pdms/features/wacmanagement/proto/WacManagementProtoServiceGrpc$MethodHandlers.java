/*
 * Routes an incoming unary WAC management call to the shared service implementation. The methodId
 * flag picks the branch. Either way, the call's response observer is passed to
 * performUnaryCallWithHal$1 together with a function object. For UpdateDynamicConfiguration, that
 * function also carries the request and the service.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.android.wearable.pixel.pdms.wacmanagement.WacManagementProtoServiceImpl;
import com.google.android.wearable.pixel.pdms.wacmanagement.RequestRebootFunction;
import com.google.android.wearable.pixel.pdms.wacmanagement.UpdateDynamicConfigurationFunction;

import io.grpc.stub.ServerCalls.UnaryMethod;

import java.lang.invoke.VarHandle;

public final class WacManagementProtoServiceGrpc$MethodHandlers implements io.grpc.stub.ServerCalls.UnaryMethod {
    public final WacManagementProtoServiceImpl serviceImpl;
    // true for RequestReboot, false for UpdateDynamicConfiguration
    public final boolean methodId;

    /**
     * Any nonzero id selects RequestReboot and only 0 selects UpdateDynamicConfiguration, so the
     * ids given at registration must follow that mapping.
     */
    public WacManagementProtoServiceGrpc$MethodHandlers(WacManagementProtoServiceImpl wacManagementProtoServiceImpl, int methodId) {
        this.serviceImpl = wacManagementProtoServiceImpl;
        this.methodId = methodId != 0;
    }

    @Override
    public final void invoke(Object obj, io.grpc.stub.StreamObserver serverCallStreamObserverImpl) {
        WacManagementProtoServiceImpl serviceImpl = this.serviceImpl;
        boolean methodId = this.methodId;
        if (methodId) {
            if (!methodId) {
                throw new AssertionError();
            }
            RequestRebootRequest request = (RequestRebootRequest) obj;
            serviceImpl.performUnaryCallWithHal$1(serverCallStreamObserverImpl, new RequestRebootFunction());
            return;
        }
        UpdateDynamicConfigurationRequest request = (UpdateDynamicConfigurationRequest) obj;
        UpdateDynamicConfigurationFunction lambda = new UpdateDynamicConfigurationFunction();
        lambda.request = request;
        lambda.protoService = serviceImpl;
        // Stops the two field stores above from being reordered after later stores, so the
        // function is fully filled in before it is handed on.
        VarHandle.storeStoreFence();
        serviceImpl.performUnaryCallWithHal$1(serverCallStreamObserverImpl, lambda);
    }
}
