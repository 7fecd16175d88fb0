/*
 * Holds one automated test run's API timeout, retry count and per-phase delays; being a data
 * class, it supplies value equality and copy.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.internalhelper.data

import java.time.Duration

data class AutoTestParams(
        val apiTimeout: Duration,
        val retryTimes: Int,
        val delayAfterInit: Duration,
        val delayAfterExecute: Duration,
        val delayAfterEnd: Duration,
        val delayAfterReset: Duration,
        val delayBetweenRetry: Duration,
        val delayAfterAutoRead: Duration,
)
