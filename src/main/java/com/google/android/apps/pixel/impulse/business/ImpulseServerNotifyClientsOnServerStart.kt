package com.google.android.apps.pixel.impulse.business

import kotlinx.coroutines.launch

/**
 * Notify all clients on [ImpulseServer.start].
 * @param server The target server instance.
 * @param currentUser The user to look the client packages up for, or null for the current user.
 */
internal suspend inline fun notifyClientsOnServerStart(
    server: ImpulseServer,
    currentUser: Int?
) {
    // One job per allowed package; the jobs are not joined, so this returns before any client is
    // notified.
    server.accessManager.expectedFingerprints.keys.map { allowedPackage ->
        server.nonBusinessScope.launch {
            server.notifyClientOnServerStartJob(allowedPackage, currentUser)
        }
    }
}
