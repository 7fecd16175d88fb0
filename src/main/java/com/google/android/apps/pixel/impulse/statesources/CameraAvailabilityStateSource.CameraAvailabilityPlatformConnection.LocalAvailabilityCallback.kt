/*
 * Turns camera availability callbacks into reports that reach the state source one at a time and
 * spaced apart in time. Each callback queues a CameraAvailability with the next shared sequence
 * number, then launches a coroutine that empties the source's shared queue. That coroutine holds
 * the source's mutex while it works. For each report it stores the value in the connection's map,
 * waits if needed, and calls onStateChange.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.hardware.camera2.CameraManager
import android.util.Log
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "CameraStateSource"

internal class LocalAvailabilityCallback(
  private val connection: CameraAvailabilityPlatformConnection,
) : CameraManager.AvailabilityCallback() {
    private val source: CameraAvailabilityStateSource
      get() = connection.source

    private suspend fun reportCameraAvailability() {
      val pendingReports = source.pendingReports
      val mutex = source.reportMutex
      // Coroutines launched at the same moment wait here, so the queue is emptied by one coroutine
      // at a time. A later coroutine may find the queue already empty and return at once.
      mutex.lock()
      try {
        var report = pendingReports.poll()
        while (report != null) {
          // The map is updated before any delay, so an event built from it can show the new value
          // before this report is sent.
          connection.availabilities[report.cameraId] = report.availability

          val now = source.clock.millis()
          val elapsedTime = now - source.lastReportTimestampMs

          // Keep reports at least minReportIntervalMs apart.
          val delayDuration = source.minReportIntervalMs - elapsedTime
          // With a minReportIntervalMs of 500 and 200 ms since the last report, this waits 300 ms.
          // A zero or negative value means no wait.
          if (delayDuration > 0) {
            Log.d(
              TAG,
              "Delay ${delayDuration} ms to report CameraAvailability now. ${report}",
            )
            delay(delayDuration)
          }
          Log.d(TAG, "report CameraAvailability now. ${report}")

          val cameraId = report.cameraId
          val availability = report.availability
          // The event is stamped with the time read before the delay, not the time it is actually
          // sent.
          source.onStateChange(
            source.reportCameraIdBlock(cameraId),
            source.reportAvailabilityBlock(cameraId, availability),
            Instant.ofEpochMilli(now),
          )
          // The interval is measured from when the report finished, so a slow onStateChange also
          // pushes back the next report.
          source.lastReportTimestampMs = source.clock.millis()

          report = pendingReports.poll()
        }
      } finally {
        mutex.unlock()
      }
    }

    override fun onCameraAvailable(cameraId: String) {
      Log.d(TAG, "onCameraAvailable: cameraId=${cameraId}")
      source.pendingReports.add(
        CameraAvailability(
          CameraAvailabilityStateSource.cameraAvailabilitySequenceNumber.getAndIncrement(),
          cameraId,
          /* availability */ true,
        )
      )
      // Each callback launches its own coroutine, and the mutex keeps them from sending reports at
      // the same time.
      source.nonBusinessScope.launch { reportCameraAvailability() }
    }
    override fun onCameraUnavailable(cameraId: String) {
      Log.d(TAG, "onCameraUnavailable: cameraId=${cameraId}")
      source.pendingReports.add(
        CameraAvailability(
          CameraAvailabilityStateSource.cameraAvailabilitySequenceNumber.getAndIncrement(),
          cameraId,
          /* availability */ false,
        )
      )
      source.nonBusinessScope.launch { reportCameraAvailability() }
    }
  }
