/*
 * Records one finished run of the rule by incrementing the stored camera-success count. When
 * nothing is stored yet, it writes default data instead.
 */
package com.google.android.apps.pixel.impulse.contri.rule

import android.util.Log
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore

private suspend fun DoublePowerShortcutCameraSuccessRule.onFinishBody() {
    contriDataStore
        .getData(
            ContriDataStore.DoublePowerShortcutForWalletData::class.java,
            "double_power_shortcut_for_wallet",
        )
        ?.let {
            contriDataStore
                .putDoublePowerShortcutForWalletData(it.copy(cameraSuccessCount = it.cameraSuccessCount + 1))
            // The check reads the value from before the increment, so a stored 1 becomes 2 here.
            // That matches the limit of 2 that isAllowedCheck uses.
            if (it.cameraSuccessCount >= 1) {
                // Once the limit is reached, the rule stays disabled.
                enabled = false
            }
        } ?: contriDataStore.putDoublePowerShortcutForWalletData(
        ContriDataStore.DoublePowerShortcutForWalletData(),
    )
    Log.d("DoublePowerShortcutCameraSuccessRule", "onFinish")
}
