package com.google.android.apps.dreamliner.core.domain.impl;

import com.google.android.apps.dreamliner.core.wireless.impl.WlcServiceAdapterImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import kotlinx.atomicfu.AtomicFU;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class WlcServiceDockConnectionUseCase_Factory implements Factory<WlcServiceDockConnectionUseCase> {
    public DoubleCheck<WlcServiceAdapterImpl> wlcServiceAdapterProvider;

    @Override
    public WlcServiceDockConnectionUseCase get() {
        // Resolves the adapter first; the getClass call throws if the provider yields null.
        WlcServiceAdapterImpl wlcServiceAdapter = wlcServiceAdapterProvider.get();
        wlcServiceAdapter.getClass();
        WlcServiceDockConnectionUseCase instance = new WlcServiceDockConnectionUseCase();
        instance.wlcServiceAdapter = wlcServiceAdapter;
        // State flow starting with no dock (null is stored as the NULL surrogate)
        StateFlowImpl mutablePixelDock = new StateFlowImpl();
        mutablePixelDock._state = AtomicFU.atomic(NullSurrogateKt.NULL);
        instance.mutablePixelDock = mutablePixelDock;
        // Buffers up to five states; a sixth emit drops the oldest, so emitters never suspend.
        SharedFlowImpl mutableConnectionState = SharedFlowKt.MutableSharedFlow(5, BufferOverflow.DROP_OLDEST);
        instance.mutableConnectionState = mutableConnectionState;
        // Read-only view over the same flow, so consumers can collect but not emit.
        ReadonlySharedFlow connectionState = new ReadonlySharedFlow();
        connectionState.$$delegate_0 = mutableConnectionState;
        instance.connectionState = connectionState;
        return instance;
    }
}
