/*
 * Wraps a server call so that, when response headers are sent, each RecentTaskInfo in the list
 * stored in the call's context is added to those headers.
 */
package com.google.android.apps.retaildemo.grpc;

import android.app.ActivityManager;

import io.grpc.Context;
import io.grpc.ForwardingServerCall.SimpleForwardingServerCall;
import io.grpc.Metadata;
import io.grpc.ServerCall;

import java.util.List;

public final class RecentTasksInterceptor$interceptCall$1 extends io.grpc.ForwardingServerCall.SimpleForwardingServerCall {
    public final Context $context;

    public RecentTasksInterceptor$interceptCall$1(ServerCall serverCall, Context context) {
        super(serverCall);
        this.$context = context;
    }

    @Override
    public final void sendHeaders(Metadata headers) {
        // Reads from the context captured at construction, the same one the interceptor filled
        // with the list.
        List<ActivityManager.RecentTaskInfo> list = (List) RecentTasksInterceptor.RECENT_TASKS_LIST_KEY.get(this.$context);
        // The list is null when the key is unset in that context.
        if (list != null) {
            for (ActivityManager.RecentTaskInfo recentTaskInfo : list) {
                // put appends rather than replaces, so three tasks produce three values under one
                // key.
                headers.put(RecentTasksInterceptor.RECENT_TASKS_KEY, recentTaskInfo);
            }
        }
        super.sendHeaders(headers);
    }
}
