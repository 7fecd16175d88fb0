/*
 * Read-only record of wallet-intent timestamps, rule finish count and camera success count,
 * defaulting empty.
 */
package com.google.android.apps.pixel.impulse.contri.datastore

import java.time.Instant

data class DoublePowerShortcutForWalletData(
    val forWalletIntentTimestamps: List<Instant> = emptyList(),
    val forWalletRuleFinishCount: Int = 0,
    val cameraSuccessCount: Int = 0
)
