// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import com.google.protobuf.Parser;

/** The value class of {@link Method}, built through its {@link Builder}'s fields. */
public final class AutoValue_Method extends Method {
    private final Service service;
    private final String name;
    private final Type type;
    private final Parser requestParser;
    private final Parser responseParser;

    AutoValue_Method(Builder builder) {
        this.service = builder.service;
        this.name = builder.name;
        this.type = builder.type;
        this.requestParser = builder.requestParser;
        this.responseParser = builder.responseParser;
    }

    @Override
    public Service service() {
        return service;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public Type type() {
        return type;
    }

    @Override
    public Parser requestParser() {
        return requestParser;
    }

    @Override
    public Parser responseParser() {
        return responseParser;
    }

    public static final class Builder {
        public Service service;
        public String name;
        public Type type;
        public Parser requestParser;
        public Parser responseParser;

        public AutoValue_Method build() {
            if (service == null || name == null || type == null) {
                throw new IllegalStateException("Missing required properties");
            }
            return new AutoValue_Method(this);
        }
    }
}
