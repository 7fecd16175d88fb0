// Stand-in for pw_rpc's Java client (dev.pigweed.pw_rpc), which no registry serves.
package dev.pigweed.pw_rpc;

import java.util.function.Consumer;

/** Binds each method builder to the service {@code f$0}. */
public final class Service$$ExternalSyntheticLambda0 implements Consumer<Object> {
    public Service f$0;

    @Override
    public void accept(Object builder) {
        ((AutoValue_Method.Builder) builder).service = f$0;
    }
}
