/*
 * Accepts the replies of a screen state RPC stream and ignores them, and drops completion and
 * errors as well.
 */
package com.google.android.apps.pixel.contextualawareness;

import com.google.protobuf.Empty;
import com.google.protobuf.GeneratedMessageLite;

import dev.pigweed.pw_rpc.Status;
import dev.pigweed.pw_rpc.StreamObserver;

public final class ContextualAwarenessService$ScreenStateObserver implements StreamObserver {
    @Override
    public void onCompleted(final Status status) {
    }

    @Override
    public void onError(final Status status) {
    }

    @Override
    public void onNext(final GeneratedMessageLite generatedMessageLite) {
        // A message that is not Empty would throw ClassCastException here.
        Empty empty = (Empty) generatedMessageLite;
    }
}
