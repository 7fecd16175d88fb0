/*
 * Pairs one test step's parameter string with two Duration delays for that step.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.internalhelper.data

import java.time.Duration

data class TestStepParams(
        val parameter: String,
        val delayAfterExecuteStep: Duration,
        val delayAfterAutoRead: Duration
)
