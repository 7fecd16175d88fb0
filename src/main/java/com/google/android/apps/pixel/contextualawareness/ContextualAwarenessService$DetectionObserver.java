/*
 * Receives streamed replies from a detection RPC and forwards them to the owning service, clearing
 * its subscribed flag when the stream ends. The byte id sets the behaviour: id 0 handles detection
 * results, and any other id expects Empty replies.
 */
package com.google.android.apps.pixel.contextualawareness;

import com.google.pixel.contexthub.proto.WallabyNano$DetectionResult;
import com.google.protobuf.Empty;
import com.google.protobuf.GeneratedMessageLite;

import dev.pigweed.pw_rpc.Status;
import dev.pigweed.pw_rpc.StreamObserver;

public final class ContextualAwarenessService$DetectionObserver implements StreamObserver {
    private final byte classId;
    public ContextualAwarenessService owner;

    @Override
    public void onCompleted(final Status status) {
        switch (classId)
        {
            case 0:
                owner.mIsSubscribedToDetectionService = false;
                break;
            default:
                owner.mIsSubscribedToDetectionService = false;
                break;
        }
    }

    @Override
    public void onError(final Status status) {
        switch (classId)
        {
            case 0:
                // Only id 0 clears the subscribed flag on error; other ids leave it unchanged.
                owner.mIsSubscribedToDetectionService = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNext(final GeneratedMessageLite generatedMessageLite) {
        switch (classId)
        {
            case 0:
                WallabyNano$DetectionResult result = (WallabyNano$DetectionResult) generatedMessageLite;
                // In-pocket is reported only when the three low bits are all set: a value of 7 or
                // 15 gives true, and 5 gives false.
                owner.inPocketModeDetected(
                        (result.getResultValue() & 7) == 7);
                break;
            default:
                Empty empty = (Empty) generatedMessageLite;
                break;
        }
    }

    public ContextualAwarenessService$DetectionObserver(byte classId) {
        this.classId = classId;
    }
}
