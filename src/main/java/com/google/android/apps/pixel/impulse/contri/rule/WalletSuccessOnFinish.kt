package com.google.android.apps.pixel.impulse.contri.rule

import android.util.Log
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore

internal suspend fun DoublePowerShortcutWalletSuccessRule.walletSuccessOnFinish() {
  val data =
    contriDataStore.getData(
      ContriDataStore.DoublePowerShortcutForCameraData::class.java,
      "double_power_shortcut_for_camera",
    )
  // First success writes a count of 1, which still passes the under-2 check in walletSuccessIsAllowed.
  if (data == null) {
    contriDataStore.putDoublePowerShortcutForCameraData(
      ContriDataStore.DoublePowerShortcutForCameraData(walletSuccessCount = 1)
    )
    Log.d("DoublePowerShortcutWalletSuccessRule", "onFinish")
    return
  }
  // Example: stored 1 becomes 2, and the old value 1 disables the rule.
  val newData = data.copy(walletSuccessCount = data.walletSuccessCount + 1)
  contriDataStore.putDoublePowerShortcutForCameraData(newData)

  // The stored count is the value before this success was added
  if (data.walletSuccessCount >= 1) {
    enabled = false
  }
  Log.d("DoublePowerShortcutWalletSuccessRule", "onFinish")
}
