/*
 * Serves the gRPC configurePss call by forwarding the request to a binder-backed phenotype
 * manager. A caller outside the current Android user gets UNAUTHENTICATED, and nothing is
 * forwarded. Otherwise the service fetches the binder named IPhenotypeManagerForGrpc through the
 * injected binder manager and uses it either as a local object or through a proxy. It then hands
 * over the request serialized as protobuf bytes. On success the call sends the empty default
 * response and completes; any exception is logged and passed to onError.
 */
package com.google.android.apps.pixel.impulse.grpc;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc;
import com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc$Stub$Proxy;
import com.google.android.apps.pixel.impulse.grpc.hilt.Module$Companion$provideServiceBinderManager$1;
import com.google.android.apps.pixel.impulse.grpc.hilt.Module$Companion$provideUserHelper$1;
import com.google.android.pixelsystemservice.ConfigurePssRequest;
import com.google.android.pixelsystemservice.ConfigurePssResponse;
import com.google.android.pixelsystemservice.PssConfigurationServiceGrpc$PssConfigurationServiceImplBase;
import com.google.android.pixelsystemservice.common.ServiceBinderManager;

import io.grpc.Status;
import io.grpc.stub.ServerCalls.ServerCallStreamObserverImpl;

public final class ImpulsePssConfigGrpcServiceImpl extends PssConfigurationServiceGrpc$PssConfigurationServiceImplBase {
    public Module$Companion$provideServiceBinderManager$1 serviceBinderManager;
    public Module$Companion$provideUserHelper$1 userHelper;

    @Override
    public final void configurePss(ConfigurePssRequest configurePssRequest, io.grpc.stub.ServerCalls.ServerCallStreamObserverImpl streamObserver) {
        // A null request throws here, outside the try, so it propagates out of the method instead
        // of being reported through onError.
        configurePssRequest.getClass();
        String str = "PssConfigGrpcService";
        if (!Module$Companion$provideUserHelper$1.isCallingFromCurrentUser()) {
            Log.w(str, "configurePss: Not calling from current user, ignore the request.");
            streamObserver.onError(Status.UNAUTHENTICATED.withDescription("configurePss: Not calling from current user, ignore the request.").asRuntimeException());
            return;
        }
        try {
            Log.d(str, "configurePss: request = " + configurePssRequest);
            Log.d(str, "getPhenotypeManagerFromPss");
            ServiceBinderManager manager = this.serviceBinderManager.$serviceBinderManager;
            // Waits up to the manager's own configured timeout; a null result is carried forward
            // as a null phenotype manager rather than handled here.
            IBinder binder = manager.get("IPhenotypeManagerForGrpc", manager.mServiceTimeout);
            IPhenotypeManagerForGrpc phenotypeManager;
            if (binder == null) {
                phenotypeManager = null;
            } else {
                // queryLocalInterface returns the registered object itself when the binder lives
                // in this process, so the call skips parceling; otherwise a proxy transacts over
                // the raw binder.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc");
                if (localInterface instanceof IPhenotypeManagerForGrpc) {
                    phenotypeManager = (IPhenotypeManagerForGrpc) localInterface;
                } else {
                    IPhenotypeManagerForGrpc$Stub$Proxy proxy = new IPhenotypeManagerForGrpc$Stub$Proxy();
                    proxy.mRemote = binder;
                    phenotypeManager = proxy;
                }
            }
            // A missing binder fails here with a NullPointerException, reported through onError below.
            phenotypeManager.updatePhenotypeFlags(configurePssRequest.toByteArray());
            // Unary gRPC contract: exactly one onNext followed by onCompleted; the response
            // carries no data, so the shared default instance is sent.
            streamObserver.onNext(ConfigurePssResponse.getDefaultInstance());
            streamObserver.onCompleted();
        } catch (Exception e) {
            Log.e(str, "configurePss failed", e);
            // Any Exception thrown in the try block ends the call with that raw exception instead
            // of a response; Errors are not caught.
            streamObserver.onError(e);
        }
    }
}
