/*
 * Handles the setDisplayName unary gRPC call. It reads the display name, subscription id and name
 * source from the request, translates the name source to SubscriptionManager's numbering, and
 * applies the name through the SubscriptionManager taken from the service implementation's
 * context. The count of updated records is wrapped in a SetDisplayNameResponse and sent before the
 * stream completes. Any exception inside the try is logged and forwarded to the client through
 * onError instead of escaping.
 */
package com.google.android.wearable.pixel.pdms.telephony.proto;

import android.telephony.SubscriptionManager;
import android.util.Log;

import com.google.android.wearable.pixel.pdms.telephony.TelephonyAdapterGrpcServiceImpl;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.stub.ServerCalls.UnaryMethod;

public final class TelephonyAdapterServiceGrpc$MethodHandlers implements io.grpc.stub.ServerCalls.UnaryMethod {
    public TelephonyAdapterGrpcServiceImpl serviceImpl;

    @Override
    public final void invoke(Object object, io.grpc.stub.StreamObserver response) {
        int nameSource;
        TelephonyAdapterGrpcServiceImpl serviceImpl = this.serviceImpl;
        SetDisplayNameRequest request = (SetDisplayNameRequest) object;
        // This null check sits outside the try, so a null request throws to the caller instead of
        // reaching onError.
        request.getClass();
        Log.d("TelephonyAdapterGrpc", "setDisplayName");
        SubscriptionManager subscriptionManager = serviceImpl.context.getSystemService(SubscriptionManager.class);
        try {
            String displayName = request.getDisplayName();
            int subscriptionId = request.getSubscriptionId();
            // Maps the proto name source onto SubscriptionManager's NAME_SOURCE_* values
            switch (request.getNameSource().ordinal()) {
                // For example CARRIER_ID (ordinal 1) becomes 0, while USER_INPUT (ordinal 5)
                // becomes 2, so the two numberings do not line up one-to-one.
                case 1:
                    nameSource = 0;
                    break;
                case 2:
                    nameSource = 1;
                    break;
                case 3:
                    nameSource = 3;
                    break;
                case 4:
                    nameSource = 4;
                    break;
                case 5:
                    nameSource = 2;
                    break;
                // UNKNOWN (ordinal 0) and UNRECOGNIZED (ordinal 6) both land here.
                default:
                    nameSource = -1;
                    break;
            }
            // setDisplayName returns the number of subscription records it changed, which is
            // echoed back to the client unchanged.
            int recordsUpdatedCount = subscriptionManager.setDisplayName(displayName, subscriptionId, nameSource);
            SetDisplayNameResponse$Builder newBuilder = SetDisplayNameResponse.newBuilder();
            // copyOnWrite gives the builder its own mutable message before the field is set, so a
            // shared instance is never modified.
            newBuilder.setRecordsUpdatedCount(recordsUpdatedCount);
            GeneratedMessageLite buildPartial = newBuilder.buildPartial();
            // This repeats what build() would check; the resulting UninitializedMessageException
            // is caught below and reaches the client through onError.
            if (!buildPartial.isInitialized()) {
                throw new UninitializedMessageException(buildPartial);
            }
            SetDisplayNameResponse setDisplayNameResponse = (SetDisplayNameResponse) buildPartial;
            response.onNext(setDisplayNameResponse);
            response.onCompleted();
        } catch (Exception e) {
            Log.e("TelephonyAdapterGrpc", "setDisplayName failed", e);
            response.onError(e);
        }
    }
}
