// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import dev.pigweed.pw_rpc.internal.Packet$RpcPacket;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A pw_rpc client: the channels and services it knows, and the endpoint of its calls. */
public class Client {
    public final Endpoint endpoint;
    private final Map<Integer, Service> services = new HashMap<>();

    private Client(List<Channel> channels) {
        endpoint = new Endpoint(channels);
    }

    public static Client create(List<Channel> channels, List<Service> services) {
        Client client = new Client(channels);
        for (Service service : services) {
            client.services.put(service.id, service);
        }
        return client;
    }

    /** The client of a method named in full ("package.Service.Method") on a channel. */
    public MethodClient method(int channelId, String fullMethodName) {
        int dot = fullMethodName.lastIndexOf('.');
        Service service = services.get(Ids.calculate(fullMethodName.substring(0, dot)));
        if (service == null) {
            throw new IllegalArgumentException("Unknown service for " + fullMethodName);
        }
        service.name = fullMethodName.substring(0, dot);
        Method method = (Method) service.methods.get(Ids.calculate(fullMethodName.substring(dot + 1)));
        if (method == null) {
            throw new IllegalArgumentException("Unknown method " + fullMethodName);
        }
        MethodClient methodClient = new MethodClient();
        methodClient.client = this;
        methodClient.channelId = channelId;
        methodClient.method = (AutoValue_Method) method;
        return methodClient;
    }

    public Method checkMethod(Method method) {
        if (services.get(method.service().id) != method.service()) {
            throw new IllegalArgumentException(method.name() + " is not of a registered service");
        }
        return method;
    }

    /** Hands a packet received from the server to its call; false if it is none of this client's. */
    public synchronized boolean processPacket(byte[] data) {
        try {
            return endpoint.processPacket(
                    Packet$RpcPacket.parseFrom(ByteBuffer.wrap(data), ExtensionRegistryLite.getEmptyRegistry()));
        } catch (InvalidProtocolBufferException e) {
            return false;
        }
    }
}
