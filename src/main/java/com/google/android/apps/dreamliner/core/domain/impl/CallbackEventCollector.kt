/*
 * Passes each collected callback event, together with the dock's txId, to the use case's
 * tryConsumeCallbackEvent.
 */
package com.google.android.apps.dreamliner.core.domain.impl

import com.google.android.apps.dreamliner.core.wireless.model.DockPresent
import kotlinx.coroutines.flow.FlowCollector

class CallbackEventCollector: FlowCollector<WlcServiceAdapter.CallbackEvent> {
    /**
     * Must be set, as must dockPresent, before the first emit, or reading it throws.
     */
    lateinit var useCase: WlcServiceDockConnectionUseCase
    lateinit var dockPresent: DockPresent

    override suspend fun emit(value: WlcServiceAdapter.CallbackEvent) {
        useCase.tryConsumeCallbackEvent(dockPresent.txId, value)
    }
}
