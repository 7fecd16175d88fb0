/*
 * Holds one scenario's throttling flag as a mutable pair whose equality, hash and text form all
 * come from both the scenario type and the flag.
 */
package com.google.android.pixelsystemservice.scenariothrottler;

public final class ScenarioThrottleService$Companion$IsInThrottling {
    public ScenarioThrottleService$Companion$ScenarioType type;
    /**
     * The service changes this field in place after the provider answers, so the record's hash
     * changes with it.
     */
    public boolean isInThrottling;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ScenarioThrottleService$Companion$IsInThrottling) {
            ScenarioThrottleService$Companion$IsInThrottling that = (ScenarioThrottleService$Companion$IsInThrottling) other;
            return type == that.type && isInThrottling == that.isInThrottling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        // Combines the two fields with the usual multiplier 31 so that equal pairs hash alike.
        result = result * 31 + Boolean.hashCode(isInThrottling);
        return result;
    }

    @Override
    public String toString() {
        return "IsInThrottling(type=" + type + ", isInThrottling=" + isInThrottling + ")";
    }
}
