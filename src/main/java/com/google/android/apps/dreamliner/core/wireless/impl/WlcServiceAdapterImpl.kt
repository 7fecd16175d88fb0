package com.google.android.apps.dreamliner.core.wireless.impl

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Implementation for WLC Service Adapter interface */
class WlcServiceAdapterImpl {

  /**
   * Does nothing without a stored scope; returns before the cleanup finishes.
   */
  suspend fun stop() {
    // Unregister the callback first, then cancel the scope and drop the stored reference.
    coroutineScope.get()?.launch {
      unregisterCallback()
      cancel("stop called")
      // Still runs after cancel, which adds no suspension point to stop it.
      coroutineScope.set(null)
    }
  }
}
