// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import com.google.protobuf.Parser;

/** One method of a service: its kind, name, id and the parsers of its messages. */
public abstract class Method {
    public abstract Service service();

    public abstract String name();

    public abstract Type type();

    public abstract Parser requestParser();

    public abstract Parser responseParser();

    public final int id() {
        return Ids.calculate(name());
    }

    public final String fullName() {
        return service().name + "." + name();
    }

    public enum Type {
        UNARY, SERVER_STREAMING, CLIENT_STREAMING, BIDIRECTIONAL_STREAMING;

        public boolean isServerStreaming() {
            return this == SERVER_STREAMING || this == BIDIRECTIONAL_STREAMING;
        }
    }
}
