/*
 * Runs the two display RPCs of the input adapter service by turning each into an injected key
 * press on the shared InputAdapterGrpcServiceImpl. A successful injection answers with the
 * response type's default instance and completes the call. A failed one ends the call with an
 * INTERNAL status and sends no response.
 */
package com.google.android.wearable.pixel.pdms.input.proto;

import android.util.Log;

import com.google.android.wearable.pixel.pdms.input.InputAdapterGrpcServiceImpl;

import io.grpc.Status;
import io.grpc.stub.ServerCalls.UnaryMethod;

public final class InputAdapterServiceGrpc$MethodHandlers implements io.grpc.stub.ServerCalls.UnaryMethod {
    // true for PutDisplayToSleep, false for WakeUpDisplay
    public final boolean methodId;
    public final InputAdapterGrpcServiceImpl serviceImpl;

    public InputAdapterServiceGrpc$MethodHandlers(InputAdapterGrpcServiceImpl inputAdapterGrpcServiceImpl, int methodId) {
        this.serviceImpl = inputAdapterGrpcServiceImpl;
        // Nonzero ids choose PutDisplayToSleep and 0 chooses WakeUpDisplay; bindService passes 0
        // and 1.
        this.methodId = methodId != 0;
    }

    @Override
    public final void invoke(Object obj, io.grpc.stub.StreamObserver serverCallStreamObserverImpl) {
        InputAdapterGrpcServiceImpl inputAdapterGrpcServiceImpl = this.serviceImpl;
        boolean methodId = this.methodId;
        if (methodId) {
            if (!methodId) {
                throw new AssertionError();
            }
            PutDisplayToSleepRequest putDisplayToSleepRequest = (PutDisplayToSleepRequest) obj;
            Log.i("InputAdapterGrpc", "RPC: Received request to put display to sleep.");
            // injectKeyEvent returns true only when both the down and the up event were accepted.
            if (inputAdapterGrpcServiceImpl.injectKeyEvent(223)) {
                serverCallStreamObserverImpl.onNext(PutDisplayToSleepResponse.getDefaultInstance());
                serverCallStreamObserverImpl.onCompleted();
                return;
            }
            // onError ends the stream, so onNext and onCompleted must not be called after it.
            serverCallStreamObserverImpl.onError(Status.INTERNAL.withDescription("Failed to inject SLEEP key event").asRuntimeException());
            return;
        }
        WakeUpDisplayRequest wakeUpDisplayRequest = (WakeUpDisplayRequest) obj;
        Log.i("InputAdapterGrpc", "RPC: Received request to wake up display.");
        if (inputAdapterGrpcServiceImpl.injectKeyEvent(224)) {
            serverCallStreamObserverImpl.onNext(WakeUpDisplayResponse.getDefaultInstance());
            serverCallStreamObserverImpl.onCompleted();
            return;
        }
        serverCallStreamObserverImpl.onError(Status.INTERNAL.withDescription("Failed to inject WAKEUP key event").asRuntimeException());
    }
}
