/*
 * Keeps the latest availability of each camera in a concurrent map and builds camera availability
 * events from it. Calling connect registers the LocalAvailabilityCallback, which runs on the
 * source's background executor and fills the map. Calling disconnect clears the map and
 * unregisters the callback. updateStateChangeEventInternal reads the map to fill one Availability
 * entry per camera ID.
 */
package com.google.android.apps.pixel.impulse.statesources

import android.content.Context
import android.hardware.camera2.CameraManager
import android.hardware.camera2.impulse.Availability
import android.hardware.camera2.impulse.AvailabilityEvent
import com.google.android.apps.pixel.impulse.business.StateSource
import com.google.android.apps.pixel.impulse.business.ToPlatformConnection
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.protobuf.Internal
import java.util.concurrent.ConcurrentHashMap

/** Collects the availability of each camera on this device. */
internal class CameraAvailabilityPlatformConnection(val source: CameraAvailabilityStateSource, val context: Context) : ToPlatformConnection(source.impulseLogger, StateSource.STATE_SOURCE_CAMERA_AVAILABILITY) {
  val availabilities = ConcurrentHashMap<String, Boolean>()
  val localCallback = LocalAvailabilityCallback(this)
  /**
   * The system service is looked up once, on first use. The as? cast gives null instead of
   * throwing if the service is missing or of another type.
   */
  val cameraManager by lazy {
    context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
  }

  override fun connect() {
    source.registerAvailabilityCallback(
      cameraManager,
      source.backgroundExecutor,
      localCallback,
    )
  }

  override fun disconnectAndClearCachedState() {
    availabilities.clear()
    source.unregisterAvailabilityCallback(cameraManager, localCallback)
  }

  internal fun updateStateChangeEventInternal(
    truncated: Boolean,
    cameraIds: Internal.ProtobufList<String>,
    pclevent: PixelStateChangeEvent.Builder,
  ) {
    val cameraAvailabilityEvent = AvailabilityEvent.newBuilder()

    // When the event is truncated, the given IDs are ignored and every camera the manager lists is
    // used. With no manager, the event has no entries.
    val cameraIdsToPopulate = if (truncated == true) {
      cameraManager?.cameraIdList?.asList() ?: emptyList()
    } else {
      cameraIds
    }

    for (cameraId in cameraIdsToPopulate) {
      // Cameras without a reported state are treated as available.
      val availability = availabilities[cameraId] ?: true
      val availabilityEvent = Availability.newBuilder()
        .setCameraId(cameraId)
        .setAvailable(availability)

      cameraAvailabilityEvent.addAvailabilities(availabilityEvent.build())
    }

    // The event is set even when it holds no entries.
    pclevent.setCameraAvailabilityEvent(cameraAvailabilityEvent.build())
  }

}
