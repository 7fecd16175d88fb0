// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import dev.pigweed.pw_rpc.internal.Packet$PacketType;
import dev.pigweed.pw_rpc.internal.Packet$RpcPacket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the request packet of each call on its channel and hands the server's packets to the
 * call's observer: a streamed response to onNext, the final response to onNext (unless empty) and
 * onCompleted, a server error to onError.
 */
public class Endpoint {
    private final Map<Integer, Channel> channels = new HashMap<>();
    private final Map<List<Integer>, Call> calls = new HashMap<>();

    Endpoint(List<Channel> channels) {
        for (Channel channel : channels) {
            this.channels.put(channel.id, channel);
        }
    }

    public synchronized void invokeRpc(int channelId, Method method,
            StreamObserverCall$$ExternalSyntheticLambda0 observer, GeneratedMessageLite request)
            throws ChannelOutputException {
        Channel channel = channels.get(channelId);
        if (channel == null) {
            throw new IllegalArgumentException("Unknown channel " + channelId);
        }
        Packet$RpcPacket packet = (Packet$RpcPacket) Packet$RpcPacket.newBuilder()
                .setType(Packet$PacketType.REQUEST)
                .setChannelId(channelId)
                .setServiceId(method.service().id)
                .setMethodId(method.id())
                .setPayload(request.toByteString())
                .build();
        channel.output.send(packet.toByteArray());
        calls.put(key(channelId, method.service().id, method.id()), new Call(method, observer.f$0));
    }

    synchronized boolean processPacket(Packet$RpcPacket packet) {
        List<Integer> key = key(packet.getChannelId(), packet.getServiceId(), packet.getMethodId());
        Call call = calls.get(key);
        if (call == null) {
            return false;
        }
        Status status = Status.fromCode(packet.getStatus());
        switch (packet.getType()) {
            case SERVER_STREAM:
                call.next(packet.getPayload());
                return true;
            case RESPONSE:
                calls.remove(key);
                if (!packet.getPayload().isEmpty() || !call.method.type().isServerStreaming()) {
                    call.next(packet.getPayload());
                }
                call.observer.onCompleted(status);
                return true;
            case SERVER_ERROR:
                calls.remove(key);
                call.observer.onError(status);
                return true;
            default:
                return false;
        }
    }

    private static List<Integer> key(int channelId, int serviceId, int methodId) {
        return List.of(channelId, serviceId, methodId);
    }

    private static final class Call {
        final Method method;
        final StreamObserver observer;

        Call(Method method, StreamObserver observer) {
            this.method = method;
            this.observer = observer;
        }

        void next(ByteString payload) {
            try {
                observer.onNext((GeneratedMessageLite) method.responseParser().parseFrom(payload));
            } catch (InvalidProtocolBufferException e) {
                observer.onError(Status.DATA_LOSS);
            }
        }
    }
}
