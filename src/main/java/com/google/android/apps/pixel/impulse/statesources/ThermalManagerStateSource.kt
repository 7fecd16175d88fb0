/*
 * Supplies thermal readings from the platform thermal service to the Impulse state-source
 * framework, keeping a cache of the latest temperature for each type and name. Replay observations
 * and state-change events both read that cache, which is refilled from the service whenever a
 * requested type or name is absent. The inner connection registers a listener with the service.
 * Each pushed temperature is written into the same cache and sent, on its own, to listeners whose
 * filter matches it. Disconnecting unregisters that listener and empties the cache, so the next
 * read fetches fresh values.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.content.Context
import android.os.thermal.impulse.Temperature
import android.os.thermal.impulse.ThermalInterestedEvent
import android.os.thermal.impulse.ThermalManagerEvent
import android.os.thermal.impulse.ThermalManagerFilter
import android.os.thermal.impulse.ThermalManagerSelector
import android.util.Log
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.gerrit.local.ImpulseThermalService
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.protobuf.Internal
import java.time.Instant

class ThermalManagerStateSource(
  context: Context,
  impulseLogger: ImpulseLoggerBase,
  private val thermalService: ImpulseThermalService,
) :
  ImpulseStateSource(
    impulseLogger,
    StateSource.STATE_SOURCE_THERMAL_MANAGER,
  ) {
  /**
   * Maps temperature type to name to the latest Temperature. Refills and incoming events write it,
   * reads return from it, and refills and disconnect clear it.
   */
  private val cache = mutableMapOf<Int, MutableMap<String, Temperature>>()

  override fun needReplayObservation(selector: Any?, tag: String): Boolean {
    // A null or non-ThermalManagerFilter selector throws here; any selector that casts gets true.
    val temperatureFilter = selector as ThermalManagerFilter
    return true
  }

  override fun collectReplayObservation(
    selector: Any?,
    tag: String,
  ): PixelStateChangeEvent.Builder {
    val temperatureFilter = selector as ThermalManagerFilter
    return PixelStateChangeEvent.newBuilder().apply {
      val thermalManagerEventBuilder =
        ThermalManagerEvent.newBuilder().apply {
          addAllTemperatures(
            getOrUpdateCacheWithCurrentTemperatures(
              temperatureFilter.thermalInterestedEventsList
            )
          )
        }
      // The event carries the cached temperatures selected by the filter's interested events, or
      // every cached one when that list is empty.
      setThermalManagerEvent(thermalManagerEventBuilder)
    }
  }

  override fun updateDataConnectionOnListenerFilterChange(
    changeId: Int,
    tag: String,
    oldFilter: Any?,
    newFilter: Any?,
  ) {
    val oldTemperatureFilter = oldFilter as ThermalManagerFilter?
    val newTemperatureFilter = newFilter as ThermalManagerFilter?
    updateDataConnectionOnListenerFilterChangeInternal(
      changeId,
      tag,
      oldTemperatureFilter,
      newTemperatureFilter,
    ) {
      // Factory handed to the shared filter-change logic, which decides when a new connection is
      // needed.
      ThermalManagerConnection()
    }
  }

  override fun getStateSelector(listener: PixelStateListener): Any? {
    if (listener.stateSelector.hasThermalManagerSelector())
      return listener.stateSelector.thermalManagerSelector
    return null
  }

  override fun getListenerFilter(listener: PixelStateListener): Any? {
    if (listener.listenerConfig.hasThermalManagerFilter())
      return listener.listenerConfig.thermalManagerFilter
    return null
  }

  override fun getPixelStateSource(): PixelStateSource =
    PixelStateSource.PIXEL_STATE_SOURCE_THERMAL_MANAGER

  override fun updateStateChangeEvent(
    selector: Any?,
    stateChangeEventBuilder: PixelStateChangeEvent.Builder,
  ) {
    // Smart-casts the selector for the rest of the method and throws if it is another type.
    selector as ThermalManagerSelector
    // An event already set on the builder is kept unchanged.
    if (stateChangeEventBuilder.hasThermalManagerEvent()) {
      Log.d(TAG, "Thermal manager event was set.")
      return
    }
    val thermalManagerEventBuilder =
      ThermalManagerEvent.newBuilder().apply {
        addAllTemperatures(
          getOrUpdateCacheWithCurrentTemperatures(selector.thermalInterestedEventsList)
        )
      }
    stateChangeEventBuilder.setThermalManagerEvent(thermalManagerEventBuilder)
  }

  /**
   * Returns the cached temperatures matching the interested events. The cache is first refilled
   * from the thermal service when it is empty or lacks an interested type or name.
   *
   * Temperatures are keyed by type and name, so a later temperature with the same type and name
   * replaces an earlier one.
   */
  internal fun getOrUpdateCacheWithCurrentTemperatures(
    thermalInterestedEvents: Internal.ProtobufList<ThermalInterestedEvent>
  ): List<Temperature> {
    // One missing entry refills everything: if the cache holds type 1 with name "a" and an event
    // asks for type 1, names ["a","b"], the missing "b" triggers a full refill. The `!!` lookup
    // runs only after `containsKey` has passed, through short-circuit evaluation.
    if (
      cache.isEmpty() ||
        thermalInterestedEvents.any { event ->
          !cache.containsKey(event.type) ||
            event.namesList.any { !cache[event.type]!!.containsKey(it) }
        }
    ) {
      // Clearing first drops entries the service no longer reports. If the service still lacks a
      // requested name, every later call refills again.
      cache.clear()
      thermalService.thermalService.currentTemperatures
        .map { thermalService.toImpulseTemperature(it) }
        .forEach { temperature ->
          cache.getOrPut(temperature.type) { mutableMapOf() }[temperature.name] = temperature
        }
    }

    // An empty interest list means every cached temperature, across all types.
    if (thermalInterestedEvents.isEmpty()) {
      return cache.values.flatMap { it.values }
    }

    // Return a list of cached temperatures of interested types and names.
    return thermalInterestedEvents.flatMap { interestedEvent ->
      val cachedTemperatures = cache[interestedEvent.type]
      // The type is still absent after any refill, so this event adds nothing.
      if (cachedTemperatures == null) {
        Log.w(TAG, "No temperatures from Thermal Manager for the type: ${interestedEvent.type}")
        return@flatMap emptyList<Temperature>()
      }
      // An event with no names selects every cached name of its type.
      if (interestedEvent.namesList.isEmpty()) {
        return@flatMap cachedTemperatures.values
      }
      // Output follows the names list, so names ["a","a"] yield the same temperature twice, and
      // unknown names are dropped.
      interestedEvent.namesList.mapNotNull { name ->
        val temperature = cachedTemperatures[name]
        if (temperature == null) {
          Log.w(
            TAG,
            "No temperature for the type: ${interestedEvent.type} and name: $name",
          )
          return@mapNotNull null
        }
        temperature
      }
    }
  }

  /**
   * Inner, so it shares the outer cache and thermal service.
   */
  inner class ThermalManagerConnection() :
    ToPlatformConnection(impulseLogger, StateSource.STATE_SOURCE_THERMAL_MANAGER) {
    /**
     * One listener instance per connection, so unregistering removes the same object that was
     * registered.
     */
    private val thermalManagerEventListener =
      thermalService.createThermalManagerEventListener(::notifyThermalEventChange)

    override fun connect() {
      // A failed registration is only logged; connect does not throw.
      if (
        !thermalService.thermalService.registerThermalEventListener(thermalManagerEventListener)
      ) {
        Log.e(TAG, "Failed to register thermal manager event listener.")
      }
    }

    override fun disconnectAndClearCachedState() {
      if (
        !thermalService.thermalService.unregisterThermalEventListener(thermalManagerEventListener)
      ) {
        Log.e(TAG, "Failed to unregister thermal manager event listener.")
      }
      // The cache is cleared even when unregistering fails.
      cache.clear()
    }

    /**
     * Stores the new temperature in the cache and notifies the listeners whose filter matches its
     * type and name.
     */
    internal fun notifyThermalEventChange(temperature: Temperature) {
      Log.d(TAG, "#notifyThrottling")
      // The cache is updated before notifying, so later replays include this reading.
      cache.getOrPut(temperature.type) { mutableMapOf() }[temperature.name] = temperature
      val timestamp = Instant.ofEpochMilli(temperature.timestampMs)

      // The first lambda picks listeners; the second builds their event. A filter with type 3 and
      // no names matches every type-3 reading, while names ["x"] match only name "x".
      onStateChange(
        { _, _, temperatureFilter ->
          temperatureFilter as ThermalManagerFilter
          val thermalInterestedEvents = temperatureFilter.thermalInterestedEventsList
          if (thermalInterestedEvents.isEmpty()) {
            true
          } else {
            thermalInterestedEvents.any { event ->
              (event.type == temperature.type) &&
                (event.namesList.isEmpty() || event.namesList.contains(temperature.name))
            }
          }
        },
        { _, _ ->
          PixelStateChangeEvent.newBuilder().apply {
            val thermalManagerEventBuilder =
              ThermalManagerEvent.newBuilder().apply { addTemperatures(temperature) }
            setThermalManagerEvent(thermalManagerEventBuilder)
          }
        },
        timestamp,
      )
    }
  }

  companion object {
    private const val TAG = "ThermalManagerSource"
  }
}
