/*
 * Each get starts a new thread named service-binder-mgr and returns a Handler that runs posted
 * work on that thread's looper.
 */
package com.google.android.pixelsystemservice.common.dagger;

import android.os.Handler;
import android.os.HandlerThread;

import dagger.internal.Factory;

public final class ServiceBinderModule_ProvideServiceHandlerFactory implements Factory {
    @Override
    public final Object get() {
        HandlerThread handlerThread = new HandlerThread("service-binder-mgr");
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
