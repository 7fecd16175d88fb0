/*
 * Holds what an assist-data request needs: the activity task manager service, the caller's package
 * name and attribution tag, and executors. AssistDataRequestTask uses these to issue the request,
 * and AssistDataReceiver stores callbacks in mPendingCallbacks and posts results on
 * mCallbackExecutor.
 */
package com.google.android.apps.pixel.agenthelper;

import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class AssistDataRequesterImpl {
    public final String mAttributionTag;
    public final IActivityTaskManager mActivityTaskManager;
    public final String mPackageName;
    public final Executor mCallbackExecutor;
    public final Executor mSystemInteractionExecutor;
    /**
     * Keys are per-receiver objects, so with weak keys an entry can go once its receiver is
     * unreachable; the synchronized wrapper covers access from binder and main threads.
     */
    public final Map mPendingCallbacks = Collections.synchronizedMap(new WeakHashMap());

    public AssistDataRequesterImpl(Context context, Executor executor) {
        mActivityTaskManager = ActivityTaskManager.getService();
        mAttributionTag = context.getAttributionTag();
        mPackageName = context.getApplicationContext().getPackageName();
        mCallbackExecutor = context.getMainExecutor();
        mSystemInteractionExecutor = executor;
    }

    /** Asks the system for the assist structure of one task; callback gets it under requestId. */
    public void requestAssistDataForTask(AssistApiHelperCallback callback, int requestId, int taskId) {
        new AssistDataRequestTask(this, callback, requestId, taskId).run();
    }
}
