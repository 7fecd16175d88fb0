/*
 * Holds one content URI, built once when the class loads, that points at the BatteryUsageState
 * path of the settings fuel-gauge provider and is used to query battery usage details.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.internalhelper.constants;

import android.net.Uri;

public abstract class ApiInternalConstants {
  /** For querying battery usage details. */
  public static final Uri BATTERY_USAGE_QUERY_URI = (new Uri.Builder()).scheme("content")
                                                        .authority("com.google.android.settings.fuelgauge.provider")
                                                        .appendPath("BatteryUsageState")
                                                        .build();
}
