/*
 * Holds the live configuration values pushed in ConfigurePssRequest messages and applies each
 * accepted request under the object's own lock. A request is applied only when its
 * elapsed-realtime stamp is strictly greater than the last applied one, so stale or repeated
 * requests are dropped. Each module configuration may set the temperature sampling and usage-stats
 * intervals, or the agent helper flag.
 */
package com.google.android.apps.pixel.impulse.phenotype;

import com.google.android.pixelsystemservice.ConfigurePssRequest;
import com.google.android.pixelsystemservice.PssModule;
import com.google.android.pixelsystemservice.PssModuleConfiguration;

import java.util.Iterator;
import java.util.Set;

public final class PhenotypeManager {
    public Set phenotypeUpdateCallbacks;
    /**
     * Millisecond intervals; PhenotypeManager_Factory seeds delay and sampling interval with 100
     * and the query period with 1000.
     */
    public long usageStatsQueryDelayMillis;
    public long usageStatsQueryPeriodMillis;
    public boolean agentHelperModuleEnabled;
    /**
     * Stamp of the last applied request; it starts at the Java default of 0, so the first request
     * with a positive stamp is accepted.
     */
    public long lastElapsedRealtimeMillis;
    public long minTemperatureSamplingIntervalMs;

    public final void updatePhenotypeFlags(ConfigurePssRequest configurePssRequest) {
        configurePssRequest.getClass();
        synchronized (this) {
            // Equal stamps are dropped too: a second request stamped 500 after one stamped 500
            // leaves every field unchanged.
            if (this.lastElapsedRealtimeMillis >= configurePssRequest.getElapsedRealtimeMillis()) {
                return;
            }
            this.lastElapsedRealtimeMillis = configurePssRequest.getElapsedRealtimeMillis();
            for (PssModuleConfiguration pssModuleConfiguration : configurePssRequest.getPssModuleConfigurationList()) {
                if (pssModuleConfiguration.hasImpulseConfiguration()) {
                    // Clamped to at least 100 ms whenever an impulse configuration is present: a
                    // sent value of 0 or 40 becomes 100, while 250 stays 250.
                    this.minTemperatureSamplingIntervalMs = Math.max(pssModuleConfiguration.getImpulseConfiguration().getMinTemperatureSamplingIntervalMillis(), 100L);
                    if (pssModuleConfiguration.getImpulseConfiguration().hasUsageStatsQueryPeriodMillis()) {
                        // Taken as sent with no lower bound, unlike the delay below, and changed
                        // only when the field is explicitly present.
                        this.usageStatsQueryPeriodMillis = pssModuleConfiguration.getImpulseConfiguration().getUsageStatsQueryPeriodMillis();
                    }
                    if (pssModuleConfiguration.getImpulseConfiguration().hasUsageStatsQueryDelayMillis()) {
                        this.usageStatsQueryDelayMillis = Math.max(pssModuleConfiguration.getImpulseConfiguration().getUsageStatsQueryDelayMillis(), 100L);
                    }
                }
                // Checked for every entry independently of the impulse block; if several entries
                // name this module, the last one wins.
                if (pssModuleConfiguration.getPssModule() == PssModule.AGENT_HELPER_MODULE) {
                    this.agentHelperModuleEnabled = pssModuleConfiguration.getEnabled();
                }
            }
            Iterator it = this.phenotypeUpdateCallbacks.iterator();
            if (it.hasNext()) {
                // Any registered callback is rejected.
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
