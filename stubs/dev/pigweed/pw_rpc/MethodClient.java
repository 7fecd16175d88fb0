// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

/** Calls one method of a service on one channel of a client. */
public class MethodClient {
    public Client client;
    public int channelId;
    public AutoValue_Method method;

    public void checkCallType(Method.Type type) {
        if (method.type() != type) {
            throw new UnsupportedOperationException(
                    method.fullName() + " is a " + method.type() + " method, not " + type);
        }
    }
}
