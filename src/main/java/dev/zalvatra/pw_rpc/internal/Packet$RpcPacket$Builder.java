package dev.zalvatra.pw_rpc.internal;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Packet$RpcPacket$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    // Construct using Packet$RpcPacket.newBuilder()
    public Packet$RpcPacket$Builder(GeneratedMessageLite defaultInstance) {
        // Each built message starts from the empty state of this default instance.
        super(defaultInstance);
    }
}
