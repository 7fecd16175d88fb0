// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import java.util.function.Function;

/** 0 builds a method from its builder, 1 gives a method's id, 2 the method itself. */
public final class Service$$ExternalSyntheticLambda1 implements Function<Object, Object> {
    private final int kind;

    public Service$$ExternalSyntheticLambda1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((AutoValue_Method.Builder) value).build();
            case 1:
                return ((Method) value).id();
            default:
                return value;
        }
    }
}
