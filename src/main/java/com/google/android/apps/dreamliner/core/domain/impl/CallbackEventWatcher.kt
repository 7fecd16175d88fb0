/*
 * Collects the adapter's callback event flow for one dock and hands each event to the use case
 * through a CallbackEventCollector.
 */
package com.google.android.apps.dreamliner.core.domain.impl

import com.google.android.apps.dreamliner.core.wireless.model.DockPresent

class CallbackEventWatcher(private val useCase: WlcServiceDockConnectionUseCase, private val dockPresent: DockPresent) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun watch() {
        useCase.wlcServiceAdapter.callbackEventFlow.collect(
            CallbackEventCollector().apply {
                this.useCase = this@CallbackEventWatcher.useCase
                this.dockPresent = this@CallbackEventWatcher.dockPresent
            }
        )
    }
}
