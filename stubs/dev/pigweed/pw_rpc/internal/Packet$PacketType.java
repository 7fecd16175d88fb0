// Stand-in for pw_rpc's packet type enum (pw_rpc/internal/packet.proto), which no registry serves.
package dev.pigweed.pw_rpc.internal;

import com.google.protobuf.Internal;

public enum Packet$PacketType implements Internal.EnumLite {
    REQUEST(0),
    RESPONSE(1),
    CLIENT_STREAM(2),
    CLIENT_ERROR(4),
    SERVER_ERROR(5),
    SERVER_STREAM(7),
    CLIENT_REQUEST_COMPLETION(8),
    UNRECOGNIZED(-1);

    private final int value;

    Packet$PacketType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
