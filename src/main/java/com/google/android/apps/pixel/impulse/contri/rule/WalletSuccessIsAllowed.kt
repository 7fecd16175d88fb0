/*
 * Decides whether the wallet-success rule may still apply, turning its enabled flag off once it
 * fails so later calls return false immediately.
 */
package com.google.android.apps.pixel.impulse.contri.rule

import com.google.android.apps.pixel.impulse.contri.AudienceManager
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore

internal suspend fun DoublePowerShortcutWalletSuccessRule.walletSuccessIsAllowed(): Boolean {
  if (!enabled) return false

  when (audienceManager.audienceType?.switcherType) {
    AudienceManager.SwitcherType.PIXEL_SWITCHER -> {
      enabled = false
      return false
    }
    else -> {}
  }

  val data =
    contriDataStore.getData(
      ContriDataStore.DoublePowerShortcutForCameraData::class.java,
      "double_power_shortcut_for_camera",
    )
  data?.let {
    // For example, a count of 1 with one camera timestamp passes, but a count of 2 fails.
    val isAllowed =
      data.walletSuccessCount < 2 &&
        data.forCameraIntentTimestamps.size <= 1
    if (!isAllowed) enabled = false
    return isAllowed
  }
  // With nothing stored, the rule stays allowed and enabled.
  return true
}
