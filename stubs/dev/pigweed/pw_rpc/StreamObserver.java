// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import com.google.protobuf.GeneratedMessageLite;

/** Receives the responses and the end of one call. */
public interface StreamObserver {
    void onNext(GeneratedMessageLite response);

    void onCompleted(Status status);

    void onError(Status status);
}
