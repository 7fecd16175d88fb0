package com.google.android.apps.pixel.impulse.business

/**
 * The callback when the server is no longer in use and needs to be destroyed.
 * @param server The target server instance.
 */
internal inline fun onDestroy(server: ImpulseServer) {
    // Sources are destroyed in list order; an exception from one stops the ones after it.
    server.sources.forEach { stateSource ->
        stateSource.onDestroy()
    }
}
