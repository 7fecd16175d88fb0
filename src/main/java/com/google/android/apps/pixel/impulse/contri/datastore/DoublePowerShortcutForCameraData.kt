/*
 * Read-only record of camera-intent timestamps, rule finish count and wallet success count,
 * defaulting empty.
 */
package com.google.android.apps.pixel.impulse.contri.datastore

import java.time.Instant

data class DoublePowerShortcutForCameraData(
    val forCameraIntentTimestamps: List<Instant> = emptyList(),
    val forCameraRuleFinishCount: Int = 0,
    val walletSuccessCount: Int = 0
)
