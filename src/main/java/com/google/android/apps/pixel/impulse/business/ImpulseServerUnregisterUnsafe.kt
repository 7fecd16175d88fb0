package com.google.android.apps.pixel.impulse.business

/**
 * Unregister the given UID.
 *
 * WARNING: Do not call this function inside a client's data connection scope. Otherwise, the
 * deadlock will occur.
 *
 * @param server The target server instance.
 * @param clientUid The UID of the client application.
 */
internal suspend inline fun unregisterUnsafe(
    server: ImpulseServer,
    clientUid: Int,
) {
    // The IPC stub is released only if a connection was registered, so a repeated call for the
    // same UID finds nothing to release.
    server.toClientConnections.remove(clientUid)?.let { connection ->
        connection.releaseIpcStub()
    }
    server.sources.forEach { stateSource ->
        stateSource.removeAllListenersOfAClient(clientUid)
    }
    val accessManager = server.accessManager
    // All three access entries are removed under one lock on the access manager, so code holding
    // that lock sees them removed together.
    synchronized(accessManager) {
        accessManager.allowedUids.remove(clientUid)
        accessManager.deniedUids.remove(clientUid)
        accessManager.packageNames.remove(clientUid)
    }
}
