/*
 * Wraps the map from each scenario type to its throttling record.
 */
package com.google.android.pixelsystemservice.scenariothrottler;

import java.util.Map;

public final class ScenarioThrottleService$Companion$ScenarioModeTracker {
    public Map throttlingStates; // Map<ScenarioType, IsInThrottling>
}
