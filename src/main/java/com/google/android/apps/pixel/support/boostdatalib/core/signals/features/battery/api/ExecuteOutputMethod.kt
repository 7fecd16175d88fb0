/*
 * Runs this output method by passing its own parameters to executeMethod.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.api

internal suspend fun BatteryGetSignalDataApi.OutputMethod.executeOutputMethod() =
  this.executeMethod(this.parameters)
