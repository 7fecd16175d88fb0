/*
 * Holds timing settings and an agent-helper flag that incoming configuration requests update, then
 * notifies every registered callback. updatePhenotypeFlags applies a request only when its
 * elapsed-realtime stamp is strictly newer than the last one applied. It walks each module
 * configuration in order and writes the public fields under the instance lock. Callbacks run only
 * after the whole list has been applied.
 */
package com.google.android.apps.pixel.impulse.phenotype

import com.google.android.pixelsystemservice.ConfigurePssRequest
import com.google.android.pixelsystemservice.PssModuleConfiguration
import com.google.android.pixelsystemservice.PssModule

class PhenotypeManager(@JvmField val phenotypeUpdateCallbacks: Set<PhenotypeUpdateCallback>) {
  /**
   * Stays at this default until a request arrives. 100 is also the lowest value any request can
   * set.
   */
  @JvmField var minTemperatureSamplingIntervalMs = 100L
  @JvmField var usageStatsQueryPeriodMillis = 1000L
  @JvmField var usageStatsQueryDelayMillis = 0L
  /**
   * Starts at 0, so the first request with a positive stamp is accepted. A duplicate or older
   * stamp is dropped whole, with no field changes and no callbacks.
   */
  @JvmField var lastElapsedRealtimeMillis = 0L
  @JvmField var agentHelperModuleEnabled = false

  fun updatePhenotypeFlags(request: ConfigurePssRequest) {
    synchronized(this) {
      // Only requests newer than the last applied one are taken.
      if (lastElapsedRealtimeMillis < request.elapsedRealtimeMillis) {
        lastElapsedRealtimeMillis = request.elapsedRealtimeMillis
        @Suppress("UNCHECKED_CAST")
        for (config in request.pssModuleConfigurationList as List<PssModuleConfiguration>) {
          if (config.hasImpulseConfiguration()) {
            // Written whenever an impulse configuration is present and clamped to at least 100.
            // For example, 50 becomes 100 and 250 stays 250. The two usage-stats values instead
            // keep their previous values when unset.
            minTemperatureSamplingIntervalMs =
              config.impulseConfiguration.minTemperatureSamplingIntervalMillis.coerceAtLeast(100L)
            if (config.impulseConfiguration.hasUsageStatsQueryPeriodMillis()) {
              usageStatsQueryPeriodMillis = config.impulseConfiguration.usageStatsQueryPeriodMillis
            }
            if (config.impulseConfiguration.hasUsageStatsQueryDelayMillis()) {
              usageStatsQueryDelayMillis = config.impulseConfiguration.usageStatsQueryDelayMillis
            }
          }
          if (config.pssModule == PssModule.AGENT_HELPER_MODULE) {
            agentHelperModuleEnabled = config.enabled
          }
        }
        // Still inside the lock, so callbacks see the complete update.
        for (callback in phenotypeUpdateCallbacks) {
          callback.onPhenotypeFlagsUpdated()
        }
      } else {
        return
      }
    }
  }
}
