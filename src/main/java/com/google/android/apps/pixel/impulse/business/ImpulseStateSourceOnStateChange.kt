/*
 * Builds per-client state-change events from the registered listener filters, then sends them out.
 * For each caller uid, every selector that the listenerFilter predicate accepts gets a builder
 * from changeCollector. The builder is stamped with the listener name, pixelStateSource and time,
 * and each source may then refine it. Events for this process's own uid go straight to
 * notifyContriSignalHub. Those for other uids are batched per uid and handed to notifyClients in a
 * single call at the end.
 */
package com.google.android.apps.pixel.impulse.business

import android.util.Log
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList
import java.time.Instant
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private suspend fun ImpulseStateSource.onStateChangeBody(
    listenerFilter:
        suspend (callerUid: Int, listenerName: String, listenerValue: Any?) -> Boolean,
    changeCollector: suspend CoroutineScope.(callerUid: Int, listenerName: String) ->
        PixelStateChangeEvent.Builder,
    stateChangeTime: Instant,
): Unit =
    coroutineScope {
        val notifyClientsChanges = mutableMapOf<Int, PixelStateChangeEventList>()

        listenerFilters.entries.forEach map@{ (callerUid, inputStateSelectors) ->
            // Computes the state change for this client.
            val piEventBuilder = PixelStateChangeEventList.newBuilder()
            inputStateSelectors.forEach choice@{ (listenerName, listenerValue) ->
                // Skips choosing the state change if it's not requested.
                if (!listenerFilter(callerUid, listenerName, listenerValue)) return@choice
                // The collector runs with the enclosing coroutineScope as its receiver, so any
                // child coroutines it launches must complete before this function returns.
                val builder = changeCollector.invoke(this@coroutineScope, callerUid, listenerName)
                builder.setListenerName(listenerName)
                builder.pixelStateSource = pixelStateSource
                builder.timestampMs = stateChangeTime.toEpochMilli()
                // A source changes the builder only if it has a selector for this exact uid and
                // listener name; other sources are skipped.
                sources.forEach { state ->
                    state.stateSelectors[callerUid]
                        ?.get(listenerName)
                        ?.let { state.updateStateChangeEvent(it, builder) }
                }
                // Events for this app's own uid are delivered at once and never added to the
                // client batch.
                if (callerUid == android.os.Process.myUid()) {
                    notifyContriSignalHub.invoke(builder.build())
                } else {
                    piEventBuilder.addPixelStateChangeEvents(builder.build())
                }
            }
            val events = Collections.unmodifiableList(piEventBuilder.pixelStateChangeEventsList)
            // A uid with no accepted events gets no map entry, so notifyClients may receive an
            // empty map.
            if (events.isNotEmpty()) {
                notifyClientsChanges[callerUid] = piEventBuilder.build()
            }
        }
        Log.d(
            "ImpulseStateSource",
            "onStateChange: sequenceNumber = ${ImpulseStateSource.notifyClientsSequenceNumber.incrementAndGet()}",
        )
        notifyClients.invoke(notifyClientsChanges)
    }
