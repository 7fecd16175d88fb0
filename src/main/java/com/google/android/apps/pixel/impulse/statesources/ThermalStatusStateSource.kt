/*
 * Watches the device thermal status through PowerManager and sends change events to listeners
 * whose thermal filter accepts the new value. On connect, ThermalStatusConnection registers one
 * ThermalStatusListener with PowerManager. Each callback saves the status in the source's
 * currentThermalStatus and then calls onStateChange with a filter test and an event builder.
 * Replay for new listeners reads that saved value, while updateStateChangeEvent asks PowerManager
 * directly. Disconnecting removes the listener and clears the saved value, so replay yields
 * nothing until the next callback.
 */
@file:JvmMultifileClass
@file:JvmName("ThermalStatusStateSourceKt")

package com.google.android.apps.pixel.impulse.statesources

import android.content.Context
import android.os.PowerManager
import android.power.thermal.impulse.ThermalStatusEvent
import android.power.thermal.impulse.ThermalStatusFilter
import android.power.thermal.impulse.ThermalStatusSelector
import android.util.Log
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import java.time.Instant

private const val TAG = "ThermalStatusSource"

/*
 * The thermal status monitoring service observer.
 */
class ThermalStatusStateSource(
    private val context: Context,
    impulseLogger: ImpulseLoggerBase
) :
    ImpulseStateSource(impulseLogger, StateSource.STATE_SOURCE_THERMAL_STATUS) {
    /**
     * Null until the first callback after connect, and reset to null on disconnect; the listener
     * writes it and the replay methods read it.
     */
    private var currentThermalStatus: Int? = null
    /**
     * Resolved once, on first use; it may be null, and then connect, disconnect and
     * updateStateChangeEvent do nothing with the platform.
     */
    private val powerManager: PowerManager? by lazy {
        context.getSystemService(PowerManager::class.java)
    }

    override fun getListenerFilter(listener: PixelStateListener): ThermalStatusFilter? {
        if (listener.listenerConfig.hasThermalStatusFilter()) {
            return listener.listenerConfig.thermalStatusFilter
        }
        return null
    }

    override fun getStateSelector(listener: PixelStateListener): ThermalStatusSelector? {
        if (listener.stateSelector.hasThermalStatusSelector()) {
            return listener.stateSelector.thermalStatusSelector
        }
        return null
    }

    override fun getPixelStateSource(): PixelStateSource {
        return PixelStateSource.PIXEL_STATE_SOURCE_THERMAL_STATUS
    }

    /**
     * The cast fails on null or any non-ThermalStatusFilter value. With no saved status the let
     * yields null and "== true" gives false; with status 3 and a filter listing 2 and 3 it gives
     * true.
     */
    override fun needReplayObservation(filter: Any?, id: String): Boolean {
        filter as ThermalStatusFilter
        return currentThermalStatus?.let {
            containsInterestedThermalStatuses(filter, it)
        } == true
    }

    override fun updateStateChangeEvent(
        selector: Any?,
        eventBuilder: PixelStateChangeEvent.Builder
    ) {
        // Reads the live status rather than the saved one; if PowerManager is null, the event gets
        // no thermal status and only a warning is logged.
        powerManager?.currentThermalStatus?.let { status ->
            val builder = ThermalStatusEvent.newBuilder()
            builder.setThermalStatus(status)
            eventBuilder.setThermalStatusEvent(builder)
        } ?: run {
            Log.w(TAG, "The thermal status is null.")
        }
    }

    override fun collectReplayObservation(
        filter: Any?,
        id: String
    ): PixelStateChangeEvent.Builder {
        val eventBuilder = PixelStateChangeEvent.newBuilder()

        // With no saved status, the returned builder has no thermal event set.
        currentThermalStatus?.let { status ->
            val thermalStatusEventBuilder = ThermalStatusEvent
                .newBuilder()
                .setThermalStatus(status)

            eventBuilder.setThermalStatusEvent(thermalStatusEventBuilder)
        } ?: Log.e(TAG, "Unexpected changes set currentThermalStatus to null")

        return eventBuilder
    }

    override fun updateDataConnectionOnListenerFilterChange(
        listenerInternalId: Int,
        sessionId: String,
        oldFilter: Any?,
        newFilter: Any?
    ) {
        // The lambda builds a connection bound to this source when the shared helper asks for one.
        updateDataConnectionOnListenerFilterChangeInternal(
            listenerInternalId, sessionId, oldFilter, newFilter
        ) {
            ThermalStatusConnection(this)
        }
    }

    class ThermalStatusConnection(private val source: ThermalStatusStateSource) :
        ToPlatformConnection(source.impulseLogger, StateSource.STATE_SOURCE_THERMAL_STATUS) {
        /**
         * The same instance is passed to add and remove, so removal finds the registered listener.
         */
        private val thermalStatusListener = ThermalStatusListener(this)

        override fun connect() {
            source.powerManager?.addThermalStatusListener(thermalStatusListener)
        }

        override fun disconnectAndClearCachedState() {
            source.powerManager?.removeThermalStatusListener(thermalStatusListener)
            // Clearing here keeps replay from sending a status observed before the disconnect.
            source.currentThermalStatus = null
        }

        class ThermalStatusListener(private val connection: ThermalStatusConnection) :
            PowerManager.OnThermalStatusChangedListener {
            override fun onThermalStatusChanged(status: Int) {
                Log.d(TAG, "onThermalStatusChanged: status=$status")

                // Saved before dispatch so that later replays see this value.
                connection.source.currentThermalStatus = status

                // The first lambda picks which listener filters get notified; the second builds
                // the event carrying this status, stamped with the callback time.
                connection.source.onStateChange({ _, _, filter ->
                    filter as ThermalStatusFilter
                    containsInterestedThermalStatuses(filter, status)
                }, { _, _ ->
                    val builder = ThermalStatusEvent.newBuilder()
                    builder.setThermalStatus(status)
                    val eventBuilder = PixelStateChangeEvent.newBuilder()
                    eventBuilder.setThermalStatusEvent(builder)
                    eventBuilder
                }, Instant.now())
            }
        }
    }

    companion object {
        fun containsInterestedThermalStatuses(
            filter: ThermalStatusFilter,
            status: Int
        ): Boolean {
            // allThermalStatuses accepts any status; otherwise only an exact list match passes, so
            // status 3 against a list of 1 and 2 gives false.
            return filter.allThermalStatuses || filter.interestedThermalStatusesList.contains(status)
        }
    }
}
