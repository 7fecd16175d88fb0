package com.google.android.apps.dreamliner.core.domain;

import com.google.android.apps.dreamliner.core.repository.DockRepository;
import com.google.android.apps.dreamliner.core.wireless.impl.HalWirelessCharger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Builds a new DockConnectionUseCaseImpl through its fields on each get(), so every instance owns
 * its own pair of flows.
 */
public final class DockConnectionUseCaseImpl_Factory implements Factory {
  public Provider dockRepositoryProvider;

  public PixelAuthUseCase_Factory pixelAuthUseCaseProvider;

  public Provider wirelessChargerProvider;

  public WpcAuthUseCase_Factory wpcAuthUseCaseProvider;

  @Override
  public final Object get() {
    // These come from the concrete factories, so each call also builds a fresh PixelAuthUseCase
    // and WpcAuthUseCase.
    PixelAuthUseCase pixelAuthUseCase = (PixelAuthUseCase) pixelAuthUseCaseProvider.get();
    WpcAuthUseCase wpcAuthUseCase = (WpcAuthUseCase) wpcAuthUseCaseProvider.get();
    DockRepository dockRepository = (DockRepository) dockRepositoryProvider.get();
    HalWirelessCharger wirelessCharger = (HalWirelessCharger) wirelessChargerProvider.get();
    DockConnectionUseCaseImpl useCase = new DockConnectionUseCaseImpl();
    useCase.pixelAuthUseCase = pixelAuthUseCase;
    useCase.wpcAuthUseCase = wpcAuthUseCase;
    useCase.dockRepository = dockRepository;
    useCase.wirelessCharger = wirelessCharger;
    // Each mutable flow is exposed through a read-only view.
    StateFlowImpl mutablePixelDock = useCase.mutablePixelDock = StateFlowKt.MutableStateFlow(null);
    // The pixel dock state starts as null, so collectors see null until a value is set.
    ReadonlyStateFlow pixelDock = new ReadonlyStateFlow();
    pixelDock.$$delegate_0 = mutablePixelDock;
    useCase.pixelDock = pixelDock;
    // Up to 5 emissions can be buffered. With SUSPEND, an emitter waits when the buffer is full
    // rather than dropping an event.
    SharedFlowImpl mutableConnectionState = useCase.mutableConnectionState =
        SharedFlowKt.MutableSharedFlow(5, BufferOverflow.SUSPEND);
    ReadonlySharedFlow connectionState = new ReadonlySharedFlow();
    connectionState.$$delegate_0 = mutableConnectionState;
    useCase.connectionState = connectionState;
    return useCase;
  }
}
