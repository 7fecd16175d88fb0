// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

/** Makes the call of an RPC whose responses go to the observer {@code f$0}. */
public final class StreamObserverCall$$ExternalSyntheticLambda0 {
    public StreamObserver f$0;
}
