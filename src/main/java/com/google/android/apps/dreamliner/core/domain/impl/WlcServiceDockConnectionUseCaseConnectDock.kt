package com.google.android.apps.dreamliner.core.domain.impl

import com.google.android.apps.dreamliner.core.domain.DockConnectionUseCase.ConnectionState
import com.google.android.apps.dreamliner.core.wireless.model.DockPresent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.connectDockBody(
    useCase: WlcServiceDockConnectionUseCase,
    dock: DockPresent,
) {
    WlcServiceDockConnectionUseCase.logger.atInfo().log("connectDock(), txId=%s", dock.txId)

    // Collector runs in this scope before the adapter starts (started at once, so it is subscribed
    // before the first callback), and is cancelled below once the connection attempt settles or
    // is cancelled.
    useCase.collectWlcServiceCallbackJob =
        launch(start = CoroutineStart.UNDISPATCHED) { useCase.collectWlcServiceCallback(dock) }
    try {
    useCase.pixelDone = false
    // pixelDone is cleared before CONNECTING is emitted.
    useCase.mutableConnectionState.emit(ConnectionState.CONNECTING)
    useCase.wlcServiceAdapter.start()

    // Suspend until the connection attempt completes.
    useCase.connectionState.first(connectDockPredicate())
    } finally {
    useCase.collectWlcServiceCallbackJob?.cancel(message = "connect completed")
    // stop() does not suspend, so it runs after a cancellation too, and the next start() begins
    // with a fresh scope.
    useCase.wlcServiceAdapter.stop()
    }
}
