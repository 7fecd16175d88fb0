/*
 * Builds a ClearcutListenerService from four injected providers: a lightweight coroutine
 * dispatcher, a blocking coroutine context, a managed execution environment and the pdms client
 * factory. The dispatcher, context and environment are fetched first and null-checked before
 * construction, so a null from any of them aborts with NullPointerException. The new service
 * receives the environment and a provider for itself.
 */
package com.google.android.wearable.pixel.pdms.clearcutlogger.binding;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ClearcutListenerService_Factory implements Factory {
    public Provider blockingContextProvider;
    public Provider envProvider;
    public Provider lightweightDispatcherProvider;
    public PdmsClearcutLogClientImpl_Factory pdmsClientProvider;
    /**
     * A Dagger DelegateFactory, which lets the service be handed a provider of its own type while
     * the graph is still being wired.
     */
    public DelegateFactory selfProvider;

    @Override
    public final Object get() {
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.lightweightDispatcherProvider.get();
        CoroutineContext coroutineContext = (CoroutineContext) this.blockingContextProvider.get();
        ManagedExecutionEnvironment managedExecutionEnvironment = (ManagedExecutionEnvironment) this.envProvider.get();
        this.pdmsClientProvider.get();
        // getClass() calls serve as null checks on the three fetched values.
        coroutineDispatcher.getClass();
        coroutineContext.getClass();
        managedExecutionEnvironment.getClass();
        ClearcutListenerService clearcutListenerService = new ClearcutListenerService();
        clearcutListenerService.env = managedExecutionEnvironment;
        CoroutineScopeKt.plus(managedExecutionEnvironment.getScope(), coroutineDispatcher);
        // Orders the stores made so far before the later stores and the return that publish the
        // service.
        VarHandle.storeStoreFence();
        clearcutListenerService.selfProvider = this.selfProvider;
        return clearcutListenerService;
    }
}
