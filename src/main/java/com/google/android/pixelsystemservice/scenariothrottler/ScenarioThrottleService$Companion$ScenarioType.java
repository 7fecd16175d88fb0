package com.google.android.pixelsystemservice.scenariothrottler;

/**
 * The scenarios whose throttling state the tracker records; the name is what the provider is sent.
 */
public enum ScenarioThrottleService$Companion$ScenarioType {
    INCALL,
    PERAPP
}
