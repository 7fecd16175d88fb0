package com.google.android.apps.dreamliner.core.wireless.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.sync.MutexKt;

public final class WlcServiceAdapterImpl_Factory implements Factory {
  public Provider blockingContextProvider;

  @Override // javax.inject.Provider
  public final Object get() {
    // Each get() builds a new adapter with its own lock, event flow and callback.
    CoroutineContext coroutineContext = (CoroutineContext) this.blockingContextProvider.get();
    WlcServiceAdapterImpl impl = new WlcServiceAdapterImpl();
    impl.blockingContext = coroutineContext;
    impl.serviceLock = MutexKt.Mutex();
    // Zero is the first argument, and overflow drops the oldest event instead of suspending the
    // emitter.
    SharedFlowImpl mutableFlow = SharedFlowKt.MutableSharedFlow(0, BufferOverflow.DROP_OLDEST);
    impl.mutableCallbackEventFlow = mutableFlow;
    impl.callback = new WlcServiceAdapterImpl$callback$1(impl);
    impl.coroutineScope = new AtomicReference<>(null);
    // Read-only view over the mutable callback event flow
    ReadonlySharedFlow flow = new ReadonlySharedFlow();
    flow.$$delegate_0 = mutableFlow;
    // The fence keeps the writes to the flow and to impl ahead of publishing the read-only view.
    VarHandle.storeStoreFence();
    impl.callbackEventFlow = flow;
    // The second fence keeps all field writes ahead of handing impl to other threads.
    VarHandle.storeStoreFence();
    return impl;
  }
}
