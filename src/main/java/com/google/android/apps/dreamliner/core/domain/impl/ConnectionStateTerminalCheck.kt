/*
 * Decides when a dock connection attempt has ended: a state counts as terminal once its status is
 * FINISHED or ERROR.
 */
package com.google.android.apps.dreamliner.core.domain.impl

import com.google.android.apps.dreamliner.core.domain.DockConnectionUseCase.ConnectionState
import com.google.android.apps.dreamliner.core.domain.DockConnectionUseCase.ConnectionStatus

class ConnectionStateTerminalCheck : suspend (ConnectionState) -> Boolean {
    override suspend fun invoke(state: ConnectionState): Boolean {
        // Only the status is compared, so any other status gives false whatever else the state
        // holds.
        return state.status == ConnectionStatus.FINISHED || state.status == ConnectionStatus.ERROR
    }
}

/** The check that ends a connection attempt. */
internal fun connectDockPredicate() = ConnectionStateTerminalCheck()
