/*
 * Groups what one gRPC service instance needs, namely a Context, an execution environment and the
 * implementation, together with a static set of permissions.
 */
package com.google.android.apps.retaildemo.grpc;

import android.content.Context;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.common.collect.ImmutableSet;

public final class RetailDemoServiceV2Desc {
    public static final ImmutableSet<String> PERMISSIONS;
    public Context context;
    public ManagedExecutionEnvironment env;
    public RetailDemoServiceV2Impl serviceImpl;

    static {
        // The set is empty, so no permissions are listed for this service.
        PERMISSIONS = ImmutableSet.of();
    }
}
