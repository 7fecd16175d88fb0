/*
 * Server interceptor that puts a new empty list into each call's gRPC Context and wraps the call
 * so that the list's entries are sent as response headers. Code running in the call can add
 * RecentTaskInfo entries to the list. Entries added after the headers are sent are not sent.
 */
package com.google.android.apps.retaildemo.grpc;

import android.app.ActivityManager;

import io.grpc.Context;
import io.grpc.Context.Key;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCall.Listener;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.binder.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;

public final class RecentTasksInterceptor implements ServerInterceptor {
    public static final Metadata.Key<ActivityManager.RecentTaskInfo> RECENT_TASKS_KEY = ParcelableUtils.metadataKey("recent-tasks-bin", ActivityManager.RecentTaskInfo.CREATOR);

    public static final Context.Key<List<ActivityManager.RecentTaskInfo>> RECENT_TASKS_LIST_KEY = Context.key("recent-tasks-list-key");

    @Override
    public final io.grpc.ServerCall.Listener interceptCall(ServerCall call, Metadata headers, ServerCallHandler next) {
        next.getClass();
        Context current = Context.current();
        // A new list for each call keeps one call's entries out of another call's headers.
        ArrayList arrayList = new ArrayList();
        Context context = current.withValue(RECENT_TASKS_LIST_KEY, arrayList);
        // The same context goes to both the wrapper and Contexts.interceptCall, so the list that
        // code in the call fills is the list read in sendHeaders.
        return Contexts.interceptCall(context, new RecentTasksInterceptor$interceptCall$1(call, context), headers, next);
    }
}
