/*
 * gRPC server interceptor that gives each call a fresh, empty ShortcutInfo list in its Context for
 * handlers to fill while the call runs. When the server sends response headers, every collected
 * shortcut is written into them as a parceled binary metadata value, and then the headers are
 * forwarded.
 */
package com.google.android.apps.pixel.pixelsearch;

import android.content.pm.ShortcutInfo;
import android.util.Log;

import io.grpc.Context;
import io.grpc.Context.Key;
import io.grpc.Contexts;
import io.grpc.ForwardingServerCall.SimpleForwardingServerCall;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCall.Listener;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.binder.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutMetadataInterceptor implements ServerInterceptor {
    /**
     * The -bin suffix marks binary metadata; values are turned into bytes and back with
     * ShortcutInfo.CREATOR.
     */
    public static final io.grpc.Metadata.Key<ShortcutInfo> SHORTCUT_INFO_KEY = ParcelableUtils.metadataKey("shortcut-info-bin", ShortcutInfo.CREATOR);
    public static final io.grpc.Context.Key<List<ShortcutInfo>> SHORTCUT_LIST_KEY = Context.key("shortcut-list-key");

    @Override
    public final io.grpc.ServerCall.Listener interceptCall(ServerCall serverCall, final Metadata metadata, ServerCallHandler serverCallHandler) {
        serverCallHandler.getClass();
        Context current = Context.current();
        // A new list per call keeps shortcuts from one call out of another call's headers.
        final ArrayList arrayList = new ArrayList();
        final Context withValue = current.withValue(SHORTCUT_LIST_KEY, arrayList);
        // Attaches the shortcuts collected in the call context to the response headers
        return Contexts.interceptCall(withValue, new io.grpc.ForwardingServerCall.SimpleForwardingServerCall(serverCall) {
            @Override
            public final void sendHeaders(Metadata metadata2) {
                List value = (List) SHORTCUT_LIST_KEY.get(withValue);
                // A missing list is logged as zero shortcuts and adds nothing to the headers.
                int size = value != null ? value.size() : 0;
                StringBuilder sb = new StringBuilder();
                sb.append("ShortcutMetadataInterceptor.sendHeaders called with ");
                sb.append(size);
                sb.append(" shortcuts");
                Log.d("ShortcutInterceptor", sb.toString());
                if (value != null) {
                    for (ShortcutInfo shortcutInfo : (List<ShortcutInfo>) value) {
                        // put appends, so three shortcuts become three values under the same key,
                        // in list order.
                        metadata2.put(SHORTCUT_INFO_KEY, shortcutInfo);
                    }
                }
                // Headers are sent only after all shortcuts are added; anything put in the list
                // after this point is not sent.
                super.sendHeaders(metadata2);
            }
        }, metadata, serverCallHandler);
    }
}
