package com.google.android.wearable.pixel.pdms.chargingquality

import kotlinx.coroutines.CoroutineDispatcher

/** Holds the dispatcher used to look up the IWatchCharger HAL service. */
class WatchChargerServiceProviderImpl {
  /**
   * Must be assigned before connect() runs the blocking service lookup.
   */
  lateinit var backgroundDispatcher: CoroutineDispatcher
}
