package com.google.android.apps.pixel.impulse.statesources

import android.content.Context
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraManager.AvailabilityCallback
import android.hardware.camera2.impulse.AvailabilityEvent
import android.hardware.camera2.impulse.availability
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.protobuf.Internal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Clock
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/** This state source reports the availability of the cameras. */
class CameraAvailabilityStateSource
@JvmOverloads
constructor(
    pixelStateSourceConnectionManager: PixelStateSourceConnectionManager,
    callbackExecutor: Executor? = null,
) : PollOnConnectStateSource(pixelStateSourceConnectionManager, callbackExecutor) {

  private val TAG = "CameraStateSource"

  /**
   * Mutex to prevent reporting to CH with out-of-order camera availability values due to interleaved
   * coroutines.
   */
  private val reportMutex = Mutex()

  private val clock: Clock = Clock.systemUTC()

  @VisibleForTesting
  inner class CameraAvailabilityPlatformConnection(val context: Context) :
      ToPlatformConnection(
          impulseLogger = impulseLogger,
          stateSource = StateSource.STATE_SOURCE_CAMERA_AVAILABILITY,
      ) {

    val availabilities: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    private val cameraManager: CameraManager by lazy {
      context.getSystemService(CameraManager::class.java)
    }

    @get:VisibleForTesting
    val localCallback = LocalAvailabilityCallback()

    override fun connect() {
      // Callbacks run on backgroundExecutor.
      registerAvailabilityCallback(cameraManager, backgroundExecutor, localCallback)
    }

    override fun disconnectAndClearCachedState() {
      // After this, every camera reads as available until a new callback arrives.
      availabilities.clear()
      unregisterAvailabilityCallback(cameraManager, localCallback)
    }

    /**
     * Fills [builder] with the availability of all cameras or of the requested ones; cameras without
     * a known availability are reported as available.
     */
    override fun updateStateChangeEventInternal(
        setAllStates: Boolean,
        requestedIds: Internal.ProtobufList<String>,
        builder: PixelStateChangeEvent.Builder,
    ) {
      val availabilityInfo = AvailabilityEvent.newBuilder()
      val myCameraIds =
          if (setAllStates) {
            cameraManager?.cameraIdList?.asList() ?: emptyList()
          }else {
            requestedIds
          }
      for (myCameraId in myCameraIds) {
        // A camera with no callback yet, or one cleared on disconnect, is reported as available.
        val isAvailable = availabilities[myCameraId] ?: true
        availabilityInfo.addAvailabilities(
            availability {
              cameraId = myCameraId
              available = isAvailable
            })
      }
      builder.setCameraAvailabilityEvent(availabilityInfo.build())
    }

    @VisibleForTesting
    inner class LocalAvailabilityCallback : AvailabilityCallback() {
      override fun onCameraAvailable(cameraId: String) {
        Log.d(TAG, "onCameraAvailable: cameraId=$cameraId")
        pendingReports.add(
            CameraAvailability(
                sequenceNumber = cameraAvailabilitySequenceNumber.getAndIncrement(),
                cameraId = cameraId,
                availability = true))

        // Each change launches a drain; the mutex runs them one at a time, and a later one may
        // find the queue already emptied.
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
          while (pendingReports.isNotEmpty()) {
            // If poll finds the queue empty, the loop ends instead of failing.
            val report = pendingReports.poll() ?: break
            val cameraId = report.cameraId
            val availability = report.availability
            // The cache is updated before any delay, so an event built while this report waits
            // already shows the new value.
            availabilities[cameraId] = availability

            // Taken before the delay, so the event timestamp is when the change was dequeued, not
            // when it was sent.
            var nowMs = clock.millis()
            val elapsedTimeMs = nowMs - lastReportTimestampMs
            // With a 100 ms interval and a report sent 30 ms ago, this is 70 and the loop waits 70
            // ms; zero or less sends at once.
            val remainingIntervalMs = minReportIntervalMs - elapsedTimeMs
            if (remainingIntervalMs > 0) {
              Log.d(
                  TAG,
                  "Delay $remainingIntervalMs ms to report CameraAvailability now. $report",
              )
              delay(remainingIntervalMs)
            }
            Log.d(TAG, "report CameraAvailability now. $report")
            onStateChange(
                data = reportCameraIdBlock(cameraId),
                metadata = reportAvailabilityBlock(cameraId, availability),
                timestamp = Instant.ofEpochMilli(nowMs),
            )
            // Read again after onStateChange, so the next interval is counted from the end of this
            // send.
            lastReportTimestampMs = clock.millis()
          }
        }
      }
    }
  }

  // The sequence counter is shared by every instance and never reset.
  companion object {
    /** A static camera availability sequence number to compare the camera availability changes. */
    @VisibleForTesting val cameraAvailabilitySequenceNumber = AtomicInteger(0)
  }
}
