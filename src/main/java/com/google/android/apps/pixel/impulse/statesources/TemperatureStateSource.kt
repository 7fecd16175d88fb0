/*
 * Polls device temperatures in a coroutine loop and notifies each listener whose filter says the
 * reading moved enough since that listener's last report. Each listener's DeviceTemperatureFilter
 * maps to a joining key made from its temperature type and source, and a factory builds a
 * TemperaturePlatformConnection for that key. The connection's connect starts the loop: it reads
 * HardwarePropertiesManager, passes onStateChange a per-observer change test and an event builder,
 * then waits for the smallest sampling interval among its observers. The loop stops once no
 * intervals remain or when disconnectAndClearCachedState cancels the job; updateStateChangeEvent
 * serves one-off selector queries with a fresh read.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.temperature.impulse.DeviceTemperatureFilter
import android.hardware.temperature.impulse.DeviceTemperatureSelector
import android.hardware.temperature.impulse.TemperatureEvent
import android.os.HardwarePropertiesManager
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.tracing.Trace
import com.google.android.apps.pixel.impulse.business.ApiName
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.ImpulseUsageLog
import com.google.android.apps.pixel.impulse.business.ScreenOnOffBroadcastReceiver
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.Tag
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TemperatureStateSource(
    private val context: Context,
    impulseLogger: ImpulseLoggerBase,
    private val optionalPhenotypeManager: Optional<PhenotypeManager>,
    private val optionalScreenOnOffBroadcastReceiver: Optional<ScreenOnOffBroadcastReceiver>,
) : ImpulseStateSource(impulseLogger, StateSource.STATE_SOURCE_TEMPERATURE) {

  companion object {
    private const val TAG = "TemperatureStateSource"

    /**
     * Shared by every connection, so log lines from concurrent loops carry distinct, increasing
     * sequence numbers.
     */
    private val readTemperatureSequenceNumber = AtomicInteger(0)

    /**
     * True when exactly one of the two readings lies in the closed range, meaning a bound was
     * crossed. With bounds 30..40, old 35 and new 41 give true != false, so true; old 41 and new
     * 45 give false != false, so false.
     */
    internal fun isTemperatureChangedALot(
      oldTemperature: Float,
      newTemperature: Float,
      lowerBound: Float,
      upperBound: Float,
    ): Boolean {
      return (lowerBound <= oldTemperature && oldTemperature <= upperBound) !=
        (lowerBound <= newTemperature && newTemperature <= upperBound)
    }
  }

  /**
   * When set, it is called after each wait with the waited duration, so a controllable clock can
   * be moved forward by the same amount.
   */
  var advanceSystemClockBy: ((duration: Duration) -> Unit)? = null

  /**
   * Created by the first filter that asks for a separate thread; while it is null, loops run on
   * nonBusinessScope.
   */
  private var separateThreadScope: CoroutineScope? = null

  @Suppress("ReferenceGetWithoutCorrectOperator")
  private val hardwarePropertiesManager: HardwarePropertiesManager? by lazy {
    context.getSystemService(HardwarePropertiesManager::class.java)
  }

  @Suppress("ReferenceGetWithoutCorrectOperator")
  private val powerManager: PowerManager? by lazy {
    context.getSystemService(PowerManager::class.java)
  }

  private val myUid: Int by lazy { Process.myUid() }

  inner class TemperaturePlatformConnection(filter: DeviceTemperatureFilter) :
    ToPlatformConnection(impulseLogger, StateSource.STATE_SOURCE_TEMPERATURE) {

    private val deviceTemperatureType: Int = filter.deviceTemperatureType
    private val temperatureSource: Int = filter.temperatureSource
    /**
     * Holds the last array reported to each observer. A missing entry makes the next read count as
     * a change for that observer.
     */
    private val observations: MutableMap<Int, FloatArray> = mutableMapOf()
    /**
     * Holds each observer's sampling interval in milliseconds. The loop waits for the smallest one
     * and ends when the map is empty.
     */
    private val intervals: ConcurrentHashMap<Int, Long> = ConcurrentHashMap()
    private var job: Job? = null

    /**
     * Uses the same format as joiningKey, so the key check inside connect matches listener
     * filters.
     */
    override fun key(): String {
      return "${deviceTemperatureType}_$temperatureSource"
    }

    /**
     * Records only the interval; with no stored observation, the next read is reported to this
     * observer.
     */
    override fun addObserverInternal(observerId: Int, listenerFilter: Any?) {
      val filter: DeviceTemperatureFilter = listenerFilter as DeviceTemperatureFilter
      intervals[observerId] = filter.samplingIntervalMs.toLong()
    }

    /**
     * The screen-on receiver is registered before the loop starts, so the delay log can tell
     * whether the screen came on during a wait.
     */
    override fun connect() {
      optionalScreenOnOffBroadcastReceiver.ifPresent {
        context.registerReceiver(it, IntentFilter(Intent.ACTION_SCREEN_ON))
      }
      (separateThreadScope ?: nonBusinessScope).let { scope ->
        job =
          scope.launch {
            while (true) {
              val sequenceNumber = readTemperatureSequenceNumber.incrementAndGet()
              Trace.beginSection("Impulse queryTemperature")
              val temperatures: FloatArray
              try {
                Log.d(TAG, "Reading temperature: sequence=$sequenceNumber")
                // A missing manager or a null result yields an empty array; then every index check
                // below fails, and any stored array of another length is a mismatch.
                temperatures =
                  hardwarePropertiesManager?.getDeviceTemperatures(
                    deviceTemperatureType,
                    temperatureSource,
                  ) ?: floatArrayOf()
                Log.d(
                  TAG,
                  "getDeviceTemperatures: " +
                    "sequence=$sequenceNumber " +
                    "deviceTemperatureType=$deviceTemperatureType " +
                    "temperatureSource=$temperatureSource " +
                    "temperatures=${temperatures.toList()}",
                )
                val timestamp = Instant.now()
                // The first lambda decides per observer. Its filter must match this connection's
                // key and define at least one range or delta; an observer with no earlier report
                // always qualifies.
                onStateChange(
                  { observerId, _, filter ->
                    filter as DeviceTemperatureFilter
                    key() == "${filter.deviceTemperatureType}_${filter.temperatureSource}" &&
                      (filter.temperatureRangesList.isNotEmpty() ||
                        filter.temperatureDeltasOrBuilderList.isNotEmpty()) &&
                      (if (observations[observerId] == null) {
                        // Yes change since previous reported state is unknown.
                        true
                      } else {
                        val oldTemperatures: FloatArray = observations[observerId]!!
                        // Arrays of different length cannot be compared index by index, so this
                        // observer is not notified on this read.
                        if (oldTemperatures.size != temperatures.size) {
                          Log.w(TAG, "Mismatched temperatures for $filter")
                          return@onStateChange false
                        }
                        // Ranges are checked before deltas, and indexes past the reading's end are
                        // ignored. With delta 2 and old 30.0, a new 32.5 differs by 2.5 and
                        // qualifies, while 32.0 does not, since the test is strictly greater.
                        if (
                          filter.temperatureRangesList.any {
                            it.index < temperatures.size &&
                              isTemperatureChangedALot(
                                oldTemperatures[it.index],
                                temperatures[it.index],
                                it.lowerBound,
                                it.upperBound,
                              )
                          }
                        ) {
                          true
                        } else
                          filter.temperatureDeltasList.any {
                            it.index < temperatures.size &&
                              abs(temperatures[it.index] - oldTemperatures[it.index]) > it.delta
                          }
                      })
                  },
                  { observerId, _ ->
                    PixelStateChangeEvent.newBuilder()
                      .setTemperatureEvent(
                        TemperatureEvent.newBuilder()
                          .addAllTemperature(temperatures.toList())
                          .build()
                      )
                      .also { observations[observerId] = temperatures }
                  },
                  timestamp,
                )
              } finally {
                // Closes the trace section even if the read or the notification throws.
                Trace.endSection()
              }
              // Recomputed on each pass, so intervals added, changed or removed between reads
              // affect the next wait. A null result means no observers remain.
              val waitTime = intervals.values.minOrNull()
              if (waitTime == null) {
                break
              }
              val actualWaitTime =
                if (optionalPhenotypeManager.isPresent)
                  // The phenotype value acts as a floor: a requested 500 ms with a minimum of 1000
                  // ms waits 1000 ms.
                  max(waitTime, optionalPhenotypeManager.get().minTemperatureSamplingIntervalMs)
                else waitTime
              Log.d(TAG, "sequence=$sequenceNumber waitTime=$actualWaitTime")

              // Wall-clock time and elapsed realtime are captured before the wait. Elapsed
              // realtime then measures the real delay, which can exceed actualWaitTime.
              val beforeTimeMillis = Clock.systemUTC().millis()
              val beforeElapsedRealtime = SystemClock.elapsedRealtime()
              delay(actualWaitTime)
              advanceSystemClockBy?.invoke(Duration.ofMillis(actualWaitTime))
              val deltaMillis = SystemClock.elapsedRealtime() - beforeElapsedRealtime
              Log.d(TAG, "sequence=$sequenceNumber actualDelay=$deltaMillis")
              // Logs the measured delay. When a screen receiver exists, the sign of the value also
              // records whether the screen stayed on and interactive for the whole wait.
              impulseLogger.log(
                optionalScreenOnOffBroadcastReceiver
                  .map {
                    ImpulseUsageLog(
                      myUid,
                      myUid,
                      ApiName.INTERNAL_WAIT,
                      Tag.TAG_TEMPERATURE_READ_DELAY,
                      beforeTimeMillis,
                      beforeElapsedRealtime,
                      // Negative when the screen is off or was turned on during the wait.
                      if (
                        !(powerManager?.isInteractive ?: false) ||
                          ScreenOnOffBroadcastReceiver.lastScreenOnEventTime >=
                            beforeElapsedRealtime
                      )
                        -deltaMillis
                      else deltaMillis,
                      true,
                    )
                  }
                  .orElse(
                    ImpulseUsageLog(
                      myUid,
                      myUid,
                      ApiName.INTERNAL_WAIT,
                      Tag.TAG_TEMPERATURE_READ_DELAY,
                      beforeTimeMillis,
                      beforeElapsedRealtime,
                      deltaMillis,
                      true,
                    )
                  )
              )
            }
          }
      }
    }

    /**
     * Cancels the loop before unregistering. An IllegalArgumentException from unregistering, such
     * as for a receiver that is not registered, is logged and ignored.
     */
    override fun disconnectAndClearCachedState() {
      job?.cancel()
      job = null
      optionalScreenOnOffBroadcastReceiver.ifPresent {
        try {
          context.unregisterReceiver(it)
        } catch (e: IllegalArgumentException) {
          Log.w(TAG, "unregisterReceiver: $e")
        }
      }
    }

    /**
     * Dropping the interval can empty the map, which ends the loop after its current wait.
     */
    override fun removeObserverInternal(observerId: Int) {
      observations.remove(observerId)
      intervals.remove(observerId)
    }

    /**
     * Clearing the stored observation makes the next read report to this observer unconditionally
     * under its new filter.
     */
    override fun updateObserverInternal(observerId: Int, listenerFilter: Any?) {
      val filter: DeviceTemperatureFilter = listenerFilter as DeviceTemperatureFilter
      observations.remove(observerId)
      intervals[observerId] = filter.samplingIntervalMs.toLong()
    }
  }

  /**
   * Returns null when the listener carries no temperature filter.
   */
  override fun getListenerFilter(listener: PixelStateListener): Any? {
    return if (listener.listenerConfig.hasDeviceTemperatureFilter())
      listener.listenerConfig.deviceTemperatureFilter
    else null
  }

  override fun getPixelStateSource(): PixelStateSource {
    return PixelStateSource.PIXEL_STATE_SOURCE_TEMPERATURE
  }

  override fun getStateSelector(listener: PixelStateListener): Any? {
    return if (listener.stateSelector.hasDeviceTemperatureSelector())
      listener.stateSelector.deviceTemperatureSelector
    else null
  }

  /**
   * Casts without a check, so a filter of another type throws ClassCastException. Type 0 with
   * source 1 gives "0_1".
   */
  override fun joiningKey(filter: Any?): String {
    filter as DeviceTemperatureFilter
    return "${filter.deviceTemperatureType}_${filter.temperatureSource}"
  }

  override fun updateDataConnectionOnListenerFilterChange(
    observerId: Int,
    joiningKey: String,
    oldFilter: Any?,
    newFilter: Any?,
  ) {
    // The nullable cast lets a null new filter through. The separate scope is created once on a
    // single-thread executor, shared by all later connections, and never reset here.
    newFilter as DeviceTemperatureFilter?
    if (newFilter != null && newFilter.useSeparateThread && separateThreadScope == null) {
      Log.i(TAG, "useSeparateThread")
      val myExecutor = Executors.newSingleThreadExecutor()
      separateThreadScope = CoroutineScope(myExecutor.asCoroutineDispatcher())
    }
    updateDataConnectionOnListenerFilterChangeInternal(
      observerId,
      joiningKey,
      (oldFilter as DeviceTemperatureFilter?),
      newFilter,
      { TemperaturePlatformConnection(it as DeviceTemperatureFilter) },
    )
  }

  override fun updateStateChangeEvent(
    stateSelector: Any?,
    builder: PixelStateChangeEvent.Builder,
  ) {
    stateSelector as DeviceTemperatureSelector
    // A missing manager or a null reading leaves the builder untouched.
    val temperatures: FloatArray =
      hardwarePropertiesManager?.getDeviceTemperatures(
        stateSelector.deviceTemperatureType,
        stateSelector.temperatureSource,
      ) ?: return
    // A temperature event already on the builder is kept; the fresh reading is discarded.
    if (builder.hasTemperatureEvent()) {
      Log.i(TAG, "temperature was set")
      return
    }
    builder.setTemperatureEvent(
      TemperatureEvent.newBuilder().addAllTemperature(temperatures.toList()).build()
    )
  }
}
