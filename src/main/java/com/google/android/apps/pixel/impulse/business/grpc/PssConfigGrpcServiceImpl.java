/*
 * Serves the PSS configuration gRPC call by handing each request to the phenotype manager to
 * update flags. It answers with the empty default response. Success is reported as one onNext
 * followed by onCompleted, while any Exception thrown inside the try block is logged and sent to
 * the caller through onError instead.
 */
package com.google.android.apps.pixel.impulse.business.grpc;

import android.util.Log;

import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager;
import com.google.android.pixelsystemservice.ConfigurePssRequest;
import com.google.android.pixelsystemservice.ConfigurePssResponse;
import com.google.android.pixelsystemservice.PssConfigurationServiceGrpc$PssConfigurationServiceImplBase;

import io.grpc.stub.ServerCalls.ServerCallStreamObserverImpl;

public final class PssConfigGrpcServiceImpl extends PssConfigurationServiceGrpc$PssConfigurationServiceImplBase {
    public final PhenotypeManager phenotypeManager;

    public PssConfigGrpcServiceImpl(PhenotypeManager phenotypeManager) {
        phenotypeManager.getClass();
        this.phenotypeManager = phenotypeManager;
    }

    @Override
    public final void configurePss(ConfigurePssRequest configurePssRequest, io.grpc.stub.ServerCalls.ServerCallStreamObserverImpl serverCallStreamObserverImpl) {
        // A null request throws here, before the try block, so it reaches the caller as an
        // exception rather than through onError.
        configurePssRequest.getClass();
        try {
            // Logs the whole request through its toString at debug level.
            Log.d("PssConfigGrpcService", "configurePss: request = " + configurePssRequest);
            this.phenotypeManager.updatePhenotypeFlags(configurePssRequest);
            // The reply carries no data; the caller learns of success only from the call
            // completing.
            serverCallStreamObserverImpl.onNext(ConfigurePssResponse.getDefaultInstance());
            serverCallStreamObserverImpl.onCompleted();
        } catch (Exception e) {
            Log.e("PssConfigGrpcService", "configurePss failed", e);
            serverCallStreamObserverImpl.onError(e);
        }
    }
}
