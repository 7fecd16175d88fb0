/*
 * Builds RPC packet messages one field at a time, starting from the empty default instance. Each
 * setter first calls copyOnWrite, then writes one field of the message under construction through
 * a static helper on Packet$RpcPacket, and returns this builder so calls can be chained.
 */
package dev.pigweed.pw_rpc.internal;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Packet$RpcPacket$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    // Construct using Packet$RpcPacket.newBuilder()
    public Packet$RpcPacket$Builder(GeneratedMessageLite defaultInstance) {
        // Each built message starts from the empty state of this default instance.
        super(defaultInstance);
    }

    public final Packet$RpcPacket$Builder setType(Packet$PacketType value) {
        // copyOnWrite makes sure a message already returned from build is not changed by later
        // setter calls.
        copyOnWrite();
        // Only the enum's number is stored, which getTypeValue later returns; a null value throws
        // NullPointerException at getNumber.
        Packet$RpcPacket._$$Nest$msetType((Packet$RpcPacket) this.instance, value);
        // Returning this allows chains such as newBuilder().setChannelId(1).setServiceId(2).
        return this;
    }

    public final Packet$RpcPacket$Builder setChannelId(int value) {
        copyOnWrite();
        Packet$RpcPacket._$$Nest$msetChannelId((Packet$RpcPacket) this.instance, value);
        return this;
    }

    public final Packet$RpcPacket$Builder setServiceId(int value) {
        copyOnWrite();
        Packet$RpcPacket._$$Nest$msetServiceId((Packet$RpcPacket) this.instance, value);
        return this;
    }

    public final Packet$RpcPacket$Builder setMethodId(int value) {
        copyOnWrite();
        Packet$RpcPacket._$$Nest$msetMethodId((Packet$RpcPacket) this.instance, value);
        return this;
    }

    public final Packet$RpcPacket$Builder setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Replaces the default empty ByteString payload.
        Packet$RpcPacket._$$Nest$msetPayload((Packet$RpcPacket) this.instance, value);
        return this;
    }

    public final Packet$RpcPacket$Builder setStatus(int value) {
        copyOnWrite();
        Packet$RpcPacket._$$Nest$msetStatus((Packet$RpcPacket) this.instance, value);
        return this;
    }
}
