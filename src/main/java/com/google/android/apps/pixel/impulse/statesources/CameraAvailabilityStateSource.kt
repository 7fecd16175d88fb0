/*
 * Tracks which cameras are available and reports each availability change to the listeners whose
 * filter names that camera. A single platform connection registers a CameraManager availability
 * callback while at least one listener has a camera filter, and unregisters it when the last such
 * filter goes away. Each callback queues the change in pendingReports and launches a coroutine.
 * The coroutine drains the queue under reportMutex, records the latest value per camera in
 * availabilities, and spaces reports at least minReportIntervalMs apart. Selector queries are
 * answered from the availabilities map.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.content.Context
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraManager.AvailabilityCallback
import android.hardware.camera2.impulse.Availability
import android.hardware.camera2.impulse.AvailabilityCallbackFilter
import android.hardware.camera2.impulse.AvailabilityEvent
import android.hardware.camera2.impulse.AvailabilitySelector
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseStateSource
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListener
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.protobuf.Internal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Clock
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/** This state source reports the availability of the cameras. */
class CameraAvailabilityStateSource(
    private val context: Context,
    impulseLogger: ImpulseLoggerBase,
    internal val clock: Clock,
    internal val minReportIntervalMs: Long,
) : ImpulseStateSource(impulseLogger, StateSource.STATE_SOURCE_CAMERA_AVAILABILITY) {

  private val TAG = "CameraStateSource"

  /**
   * Mutex to prevent reporting to CH with out-of-order camera availability values due to interleaved
   * coroutines.
   */
  internal val reportMutex = Mutex()

  /** Availability changes not yet reported, in the order the callbacks gave them. */
  internal val pendingReports = ConcurrentLinkedQueue<CameraAvailability>()

  /** When the last report was sent; the next waits until minReportIntervalMs after it. */
  internal var lastReportTimestampMs = 0L

  /** One shared connection, connected while any listener has a camera filter. */
  private val connection = CameraAvailabilityPlatformConnection(context)

  /**
   * Identifies this source as camera availability.
   */
  override fun getPixelStateSource() = PixelStateSource.PIXEL_STATE_SOURCE_CAMERA_AVAILABILITY

  /**
   * Listeners whose config has no camera availability filter get null here. The connection
   * reference count treats null as not interested.
   */
  override fun getListenerFilter(listener: PixelStateListener): Any? =
      if (listener.listenerConfig.hasCameraAvailabilityCallbackFilter())
          listener.listenerConfig.cameraAvailabilityCallbackFilter
      else null

  /**
   * Null here means the listener's selector asks for no camera availability state.
   */
  override fun getStateSelector(listener: PixelStateListener): Any? =
      if (listener.stateSelector.hasCameraAvailabilitySelector())
          listener.stateSelector.cameraAvailabilitySelector
      else null

  override fun updateDataConnectionOnListenerFilterChange(
      clientUid: Int,
      listenerName: String,
      oldListenerFilter: Any?,
      newListenerFilter: Any?,
  ) {
    // Only a change from null to non-null, or back, moves the reference count. Replacing one
    // filter with another leaves the connection as it is, so each listener adds at most one
    // reference.
    if (oldListenerFilter == null && newListenerFilter != null) {
      connection.increaseCountRefAndConnectIfNecessary()
    } else if (oldListenerFilter != null && newListenerFilter == null) {
      connection.decreaseRefAndDisconnectIfNecessary()
    }
  }

  override fun updateStateChangeEvent(stateSelector: Any?, reportedEvent: PixelStateChangeEvent.Builder) {
    // The cast assumes callers pass only selectors built by getStateSelector. A null or any other
    // type makes it throw.
    stateSelector as AvailabilitySelector
    connection.updateStateChangeEventInternal(
        stateSelector.allCameras, stateSelector.cameraIdsList, reportedEvent)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The connection is torn down after the base class cleanup.
    connection.onDestroy()
  }

  internal fun registerAvailabilityCallback(
      cameraManager: CameraManager?,
      executor: Executor,
      callback: AvailabilityCallback,
  ) {
    // With no CameraManager the call does nothing, so no callbacks ever arrive.
    cameraManager?.registerAvailabilityCallback(executor, callback)
  }

  internal fun unregisterAvailabilityCallback(
      cameraManager: CameraManager?,
      callback: AvailabilityCallback,
  ) {
    cameraManager?.unregisterAvailabilityCallback(callback)
  }

  /** Matches the listeners whose filter covers [cameraId]. */
  internal fun reportCameraIdBlock(cameraId: String): suspend (Int, String, Any?) -> Boolean =
      { _, _, filter ->
        CameraAvailabilityStateSourceKt.containsInterestedCameraId(
            filter as AvailabilityCallbackFilter, cameraId)
      }

  /** Builds the event for one camera's new availability. */
  internal fun reportAvailabilityBlock(
      cameraId: String,
      availability: Boolean,
  ): suspend CoroutineScope.(Int, String) -> PixelStateChangeEvent.Builder = { _, _ ->
    CameraAvailabilityStateSourceKt.setCameraState(
        PixelStateChangeEvent.newBuilder(), cameraId, availability)
  }

  @VisibleForTesting
  inner class CameraAvailabilityPlatformConnection(val context: Context) :
      ToPlatformConnection(
          impulseLogger = impulseLogger,
          stateSource = StateSource.STATE_SOURCE_CAMERA_AVAILABILITY,
      ) {

    /**
     * Holds the latest availability per camera id as each report is processed. It is cleared on
     * disconnect, so after a reconnect every camera counts as available until its callback fires
     * again.
     */
    val availabilities: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * getSystemService may return null; every use of the manager is null-tolerant.
     */
    private val cameraManager: CameraManager? by lazy {
      context.getSystemService(CameraManager::class.java)
    }

    /**
     * The same instance is passed to register and unregister, so the unregister call matches the
     * registration.
     */
    @get:VisibleForTesting
    val localCallback = LocalAvailabilityCallback()

    override fun connect() {
      registerAvailabilityCallback(cameraManager, backgroundExecutor, localCallback)
    }

    override fun disconnectAndClearCachedState() {
      // The cache is cleared before the callback is unregistered.
      availabilities.clear()
      unregisterAvailabilityCallback(cameraManager, localCallback)
    }

    /**
     * Fills [builder] with the availability of all cameras or of the requested ones; cameras without
     * a known availability are reported as available.
     */
    fun updateStateChangeEventInternal(
        setAllStates: Boolean,
        requestedIds: Internal.ProtobufList<String>,
        builder: PixelStateChangeEvent.Builder,
    ) {
      val availabilityInfo = AvailabilityEvent.newBuilder()
      val myCameraIds =
          if (setAllStates) {
            // A missing manager yields an empty list, so the event carries no cameras.
            cameraManager?.cameraIdList?.asList() ?: emptyList()
          }else {
            requestedIds
          }
      for (myCameraId in myCameraIds) {
        // A camera with no recorded change defaults to available. For example, if only "1" went
        // unavailable, a request for "0" and "1" gives true and false.
        val isAvailable = availabilities[myCameraId] ?: true
        availabilityInfo.addAvailabilities(
            Availability.newBuilder()
                .setCameraId(myCameraId)
                .setAvailable(isAvailable)
                .build())
      }
      builder.setCameraAvailabilityEvent(availabilityInfo.build())
    }

    @VisibleForTesting
    inner class LocalAvailabilityCallback : AvailabilityCallback() {
      override fun onCameraAvailable(cameraId: String) {
        Log.d(TAG, "onCameraAvailable: cameraId=$cameraId")
        // The sequence number comes from the process-wide companion counter, so it increases
        // across all instances.
        pendingReports.add(
            CameraAvailability(
                sequenceNumber = cameraAvailabilitySequenceNumber.getAndIncrement(),
                cameraId = cameraId,
                availability = true))

        // One coroutine is launched per callback, but the mutex lets only one drain the queue at a
        // time. Later coroutines may find the queue already empty.
        nonBusinessScope.launch { reportCameraAvailability() }
      }

      override fun onCameraUnavailable(cameraId: String) {
        Log.d(TAG, "onCameraUnavailable: cameraId=$cameraId")
        pendingReports.add(
            CameraAvailability(
                sequenceNumber = cameraAvailabilitySequenceNumber.getAndIncrement(),
                cameraId = cameraId,
                availability = false))

        nonBusinessScope.launch { reportCameraAvailability() }
      }

      /**
       * Reports the pending camera availability changes one by one while holding [reportMutex], and
       * delays a report if the previous one was sent less than [minReportIntervalMs] ago.
       */
      private suspend fun reportCameraAvailability() {
        reportMutex.withLock {
          // Polling from the FIFO queue inside the lock sends reports in callback order, even when
          // several coroutines were launched together.
          while (pendingReports.isNotEmpty()) {
            // This stops the loop if the queue is empty when polled.
            val report = pendingReports.poll() ?: break
            val cameraId = report.cameraId
            val availability = report.availability
            // The map is updated before any delay, so selector queries can see the new value
            // before listeners receive the event.
            availabilities[cameraId] = availability

            var nowMs = clock.millis()
            val elapsedTimeMs = nowMs - lastReportTimestampMs
            // Example: with a 500 ms interval, a last report at 1000 and now at 1200, elapsed is
            // 200 and the delay is 300. With lastReportTimestampMs still at 0, elapsed equals the
            // raw clock reading.
            val remainingIntervalMs = minReportIntervalMs - elapsedTimeMs
            if (remainingIntervalMs > 0) {
              Log.d(
                  TAG,
                  "Delay $remainingIntervalMs ms to report CameraAvailability now. $report",
              )
              delay(remainingIntervalMs)
            }
            Log.d(TAG, "report CameraAvailability now. $report")
            // The event carries nowMs, read before any delay, so in the example above it is
            // stamped 1200 although it is sent near 1500.
            onStateChange(
                reportCameraIdBlock(cameraId),
                reportAvailabilityBlock(cameraId, availability),
                Instant.ofEpochMilli(nowMs),
            )
            // The clock is read again after sending, so the next interval counts from when this
            // report actually went out.
            lastReportTimestampMs = clock.millis()
          }
        }
      }
    }
  }

  /**
   * The counter lives in the companion, so it starts at 0 once per process and is shared by every
   * instance.
   */
  companion object {
    /** A static camera availability sequence number to compare the camera availability changes. */
    @VisibleForTesting val cameraAvailabilitySequenceNumber = AtomicInteger(0)
  }
}
