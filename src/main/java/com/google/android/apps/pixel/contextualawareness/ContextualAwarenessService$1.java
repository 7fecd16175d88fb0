/*
 * Receives replies from the detection nanoapp's RPC calls and feeds them back into the service.
 * For the Subscribe stream, each detection result is reduced to an in-pocket boolean, and
 * Unsubscribe payloads are ignored. Completion of either call, and an error on the subscribe call,
 * clear the subscription flag, so updateActiveState subscribes again the next time it activates.
 */
package com.google.android.apps.pixel.contextualawareness;

import com.google.pixel.contexthub.proto.WallabyNano$DetectionResult;
import com.google.protobuf.GeneratedMessageLite;

import dev.pigweed.pw_rpc.Status;
import dev.pigweed.pw_rpc.StreamObserver;

/** Observer for the subscribe call (id 0) and the unsubscribe call (any other id). */
public final class ContextualAwarenessService$1 implements StreamObserver {
    public ContextualAwarenessService owner;
    public final int classId;

    public ContextualAwarenessService$1(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onNext(GeneratedMessageLite message) {
        switch (classId) {
            case 0: {
                WallabyNano$DetectionResult detectionResult = (WallabyNano$DetectionResult) message;
                // Detection counts only when all three low bits are set: a result of 7 or 15 gives
                // true, while 6 or 3 gives false.
                owner.inPocketModeDetected((detectionResult.getResult() & 7) == 7);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onError(Status status) {
        switch (classId) {
            case 0:
                owner.mIsSubscribedToDetectionService = false;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCompleted(Status status) {
        owner.mIsSubscribedToDetectionService = false;
    }
}
