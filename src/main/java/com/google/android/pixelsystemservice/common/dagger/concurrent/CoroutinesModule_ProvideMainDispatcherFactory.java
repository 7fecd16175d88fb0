package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CoroutinesModule_ProvideMainDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        final DefaultScheduler defaultScheduler = Dispatchers.Default;
        // The immediate dispatcher runs resumed work inline when already on the main thread
        // instead of posting it.
        final HandlerContext handlerContext = MainDispatcherLoader.dispatcher.immediate;
        handlerContext.getClass();
        return handlerContext;
    }
}
