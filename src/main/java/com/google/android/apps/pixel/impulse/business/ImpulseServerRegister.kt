/*
 * Applies one client's full listener configuration to every state source. It first makes sure a
 * connection exists for the client. Then, for each listener entry and each source, it derives a
 * new listener filter and a new state selector and reports the old and new values to the source's
 * data connection before storing or removing them. Afterwards, every listener of this client not
 * named in the configuration is removed from every source, so each call replaces the client's
 * previous configuration rather than adding to it.
 */
package com.google.android.apps.pixel.impulse.business

import android.os.Process
import com.google.android.apps.pixel.impulse.proto.PixelStateListenersPerClient
import java.util.LinkedHashMap

/**
 * Register the [clientConfig] of given [clientUid].
 * @param server The target server instance.
 * @param clientUid The UID of the client.
 * @param clientConfig The given [PixelStateListenersPerClient] per client.
 */
internal inline fun register(
    server: ImpulseServer,
    clientUid: Int,
    clientConfig: PixelStateListenersPerClient
) {
    // Create the connection to the client if there is none yet.
    server.toClientConnections.putIfAbsent(
        clientUid,
        ImpulseServerToClientConnection(
            server = server,
            uid = clientUid,
        )
    )
    // Every listener entry is offered to every source, so with 2 listeners and 3 sources the body
    // runs 6 times.
    clientConfig.pixelStateListenersList.forEach { pixelStateListenerEntry ->
        server.sources.forEach { stateSource ->
            stateSource.run {
                // The per-client map is created on first use; LinkedHashMap keeps listeners in
                // insertion order.
                val uidToListenerToPacket = listenerFilters.getOrPut(
                    key = clientUid,
                    defaultValue = { LinkedHashMap() },
                )
                // The old value is read before anything is written, so the change callback sees
                // both the previous and the new filter.
                val oldPacket = uidToListenerToPacket[pixelStateListenerEntry.listenerName]
                getListenerFilter(pixelStateListenerEntry).also { newPacket ->
                    updateDataConnectionOnListenerFilterChange(
                        clientUid = clientUid,
                        listenerName = pixelStateListenerEntry.listenerName,
                        oldListenerFilter = oldPacket,
                        newListenerFilter = newPacket,
                    )
                    // A null filter from getListenerFilter removes any stored entry instead of
                    // storing one.
                    if (newPacket != null) {
                        // listenerCount sums the listeners of all clients on this source, not just
                        // this client's.
                        uidToListenerToPacket[pixelStateListenerEntry.listenerName] = newPacket
                        // Log the total number of listeners of this source.
                        impulseLogger.log(
                            clientUid,
                            Process.myUid(),
                            ApiName.INTERNAL_CLIENT_LISTENER_ADD,
                            listenerCount = listenerFilters.values.sumOf { it.size },
                            stateSource = this.stateSource,
                        ) {}
                    } else {
                        // A removal is logged only when an entry actually existed, so repeated
                        // null results do not log.
                        uidToListenerToPacket.remove(pixelStateListenerEntry.listenerName)?.also {
                            stateSource.logListenerRemove(clientUid)
                        }
                    }
                }
                // Selectors follow the same read-old, notify, then store-or-remove order, but the
                // change callback here is not given the client UID.
                val uidToListenerToMessageSelector = stateSelectors.getOrPut(
                    key = clientUid,
                    defaultValue = { LinkedHashMap() },
                )
                val oldMessageSelector = uidToListenerToMessageSelector[pixelStateListenerEntry.listenerName]
                getStateSelector(pixelStateListenerEntry).also { newMessageSelector ->
                    updateDataConnectionOnStateSelectorChange(
                        listenerName = pixelStateListenerEntry.listenerName,
                        oldStateSelector = oldMessageSelector,
                        newStateSelector = newMessageSelector,
                    )
                    // The assignment makes let return Unit, so the elvis remove runs only when the
                    // new selector is null.
                    newMessageSelector?.let {
                        uidToListenerToMessageSelector[pixelStateListenerEntry.listenerName] =
                            newMessageSelector
                    } ?: uidToListenerToMessageSelector.remove(pixelStateListenerEntry.listenerName)
                }
            }
        }
    }
    // Remove the listeners that are no longer in the client configuration.
    val validListenerNames =
        clientConfig.pixelStateListenersList.map { it.listenerName }.toSet()
    // This runs after all entries are applied. If the old config had listeners A and B and the new
    // one has only A, B is removed; an empty config removes every listener of the client but keeps
    // its connection.
    server.sources.forEach { stateSource ->
        stateSource.removeObsoleteListeners(
            clientUid = clientUid,
            listenerNamesToKeep = validListenerNames,
        )
    }
}
