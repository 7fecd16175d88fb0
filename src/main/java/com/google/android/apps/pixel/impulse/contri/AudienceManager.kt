/*
 * Sorts the user into a switcher audience from device-origin values recorded at setup; context
 * must be set before maybeInitialize, which fills audienceType on its first call and skips the
 * work once it is non-null.
 */
package com.google.android.apps.pixel.impulse.contri

import android.content.Context
import android.util.Log
import com.google.android.setupwizard.deviceorigin.DeviceOrigin

/** Determines the audience type from the device origin the device was set up from. */
class AudienceManager {
  lateinit var context: Context

  @Volatile
  var audienceType: Audience? = null

  fun maybeInitialize() {
    if (audienceType == null) {
      val sourceDevice = DeviceOrigin.getString(context, "source_device", "unknown")
      val sourceDeviceManufacturer =
        DeviceOrigin.getString(context, "source_device_manufacturer", "")

      // The manufacturer check wins, so source_device "ios" with manufacturer "Google" still gives
      // PIXEL_SWITCHER; a missing source_device defaults to "unknown", giving NEW_USER, and any
      // other string gives UNKNOWN.
      audienceType =
        if (sourceDeviceManufacturer == "Google") {
          Audience(SwitcherType.PIXEL_SWITCHER)
        } else if (sourceDevice == "ios") {
          Audience(SwitcherType.IOS_SWITCHER)
        } else if (sourceDevice == "android") {
          Audience(SwitcherType.ANDROID_SWITCHER)
        } else if (sourceDevice == "unknown") {
          Audience(SwitcherType.NEW_USER)
        } else {
          Audience(SwitcherType.UNKNOWN)
        }

      Log.d("AudienceManager", "Initialized: $audienceType")
    }
  }

  /** Audience type. */
  data class Audience(val switcherType: SwitcherType)
}
