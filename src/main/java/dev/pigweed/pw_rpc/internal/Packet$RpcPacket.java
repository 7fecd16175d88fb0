package dev.pigweed.pw_rpc.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class Packet$RpcPacket extends GeneratedMessageLite {
    public static final int TYPE_FIELD_NUMBER = 1;

    public static final int CHANNEL_ID_FIELD_NUMBER = 2;

    public static final int SERVICE_ID_FIELD_NUMBER = 3;

    public static final int METHOD_ID_FIELD_NUMBER = 4;

    public static final int PAYLOAD_FIELD_NUMBER = 5;

    public static final int STATUS_FIELD_NUMBER = 6;

    public static final int CALL_ID_FIELD_NUMBER = 7;

    private static final Packet$RpcPacket DEFAULT_INSTANCE = new Packet$RpcPacket();

    public static void _$$Nest$msetChannelId(Packet$RpcPacket packet, int channelId) {
        packet.channelId_ = channelId;
    }

    public static void _$$Nest$msetMethodId(Packet$RpcPacket packet, int methodId) {
        packet.methodId_ = methodId;
    }

    public static void _$$Nest$msetPayload(Packet$RpcPacket packet, ByteString payload) {
        packet.payload_ = payload;
    }

    public static void _$$Nest$msetServiceId(Packet$RpcPacket packet, int serviceId) {
        packet.serviceId_ = serviceId;
    }

    public static void _$$Nest$msetStatus(Packet$RpcPacket packet, int status) {
        packet.status_ = status;
    }

    public static void _$$Nest$msetType(Packet$RpcPacket packet, Packet$PacketType type) {
        packet.type_ = type.getNumber();
    }

    public static Packet$RpcPacket$Builder newBuilder() {
        return (Packet$RpcPacket$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Packet$RpcPacket parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CodedInputStream input;
        if (data.hasArray()) {
            byte[] array = data.array();
            int arrayOffset = data.arrayOffset();
            input = CodedInputStream.newInstance(array, data.position() + arrayOffset, data.remaining());
        } else {
            int remaining = data.remaining();
            byte[] copy = new byte[remaining];
            data.duplicate().get(copy);
            input = CodedInputStream.newInstance(copy, 0, remaining);
        }
        return (Packet$RpcPacket) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                    return new Packet$RpcPacket();
                }case NEW_BUILDER: {
                    return new Packet$RpcPacket$Builder(DEFAULT_INSTANCE);
                }case BUILD_MESSAGE_INFO: {
                        Object[] args = new Object[]{ "type_", "channelId_", "serviceId_", "methodId_", "payload_", "status_", "callId_"
                        };
                        String info =
                                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\f\u0002\u000b\u0003\u0006\u0004\u0006\u0005"
                                        + "\n\u0006\u000b\u0007\u000b";
                        return newMessageInfo(DEFAULT_INSTANCE, info, args);
                    }case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }case GET_PARSER: {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (Packet$RpcPacket.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
            }
        throw null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Packet$RpcPacket.class, DEFAULT_INSTANCE);
    }

    /**
     * @return The channelId.
     */
    public final int getChannelId() {
        return channelId_;
    }

    /**
     * @return The serviceId.
     */
    public final int getServiceId() {
        return serviceId_;
    }

    /**
     * @return The methodId.
     */
    public final int getMethodId() {
        return methodId_;
    }

    /**
     * @return The payload.
     */
    public final com.google.protobuf.ByteString getPayload() {
        return payload_;
    }

    /**
     * @return The status.
     */
    public final int getStatus() {
        return status_;
    }

    /**
     * @return The callId.
     */
    public final int getCallId() {
        return callId_;
    }

    /**
     * @return The enum numeric value on the wire for type.
     */
    public final int getTypeValue() {
        return type_;
    }

    /**
     * @return The type.
     */
    public final Packet$PacketType getType() {
        Packet$PacketType result;
        switch (type_) {
            case 0:
                result = Packet$PacketType.REQUEST;
                break;
            case 1:
                result = Packet$PacketType.RESPONSE;
                break;
            case 2:
                result = Packet$PacketType.CLIENT_STREAM;
                break;
            case 4:
                result = Packet$PacketType.CLIENT_ERROR;
                break;
            case 5:
                result = Packet$PacketType.SERVER_ERROR;
                break;
            case 7:
                result = Packet$PacketType.SERVER_STREAM;
                break;
            case 8:
                result = Packet$PacketType.CLIENT_REQUEST_COMPLETION;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? Packet$PacketType.UNRECOGNIZED : result;
    }

    private int type_;
    private int channelId_;
    private int serviceId_;
    private int methodId_;
    private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;
    private int status_;
    private int callId_;

    private static volatile Parser PARSER;
}
