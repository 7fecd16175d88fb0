/*
 * Server interceptor that reads a Display.Mode parcelable from the incoming request headers and
 * attaches it to the gRPC Context, so code running in the call can read it with
 * DISPLAY_MODE_CONTEXT_KEY.
 */
package com.google.android.apps.retaildemo.grpc;

import android.view.Display;

import io.grpc.Context;
import io.grpc.Context.Key;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCall.Listener;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.binder.ParcelableUtils;

public final class DisplayModeInterceptor implements ServerInterceptor {
    /**
     * The name ends in -bin because gRPC requires that suffix for binary metadata keys.
     */
    public static final Metadata.Key<Display.Mode> DISPLAY_MODE_KEY = ParcelableUtils.metadataKey("display-mode-bin", Display.Mode.CREATOR);

    public static final Context.Key<Display.Mode> DISPLAY_MODE_CONTEXT_KEY = Context.key("display-mode-context-key");

    @Override
    public final io.grpc.ServerCall.Listener interceptCall(ServerCall call, Metadata headers, ServerCallHandler next) {
        // Throws NullPointerException at once if next is null.
        next.getClass();
        // When the header is absent, get returns null, so the context value is null.
        return Contexts.interceptCall(Context.current().withValue(DISPLAY_MODE_CONTEXT_KEY, headers.get(DISPLAY_MODE_KEY)), call, headers, next);
    }
}
