/*
 * Decides whether the camera-success rule may run, and switches enabled off once it should stop
 * running.
 */
package com.google.android.apps.pixel.impulse.contri.rule

import com.google.android.apps.pixel.impulse.contri.AudienceManager
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore

private suspend fun DoublePowerShortcutCameraSuccessRule.isAllowedCheck(): Boolean =
    if (!enabled) {
        false
    } else if (audienceManager.audienceType?.switcherType ==
            AudienceManager.SwitcherType.PIXEL_SWITCHER
    ) {
        // For Pixel-switcher audiences, clearing enabled means later calls return false at the
        // first branch.
        enabled = false
        false
    } else {
        contriDataStore
            .getData(
                ContriDataStore.DoublePowerShortcutForWalletData::class.java,
                "double_power_shortcut_for_wallet",
            )
            ?.let {
                // A stored cameraSuccessCount of 2, or two wallet timestamps, disables the rule;
                // with no stored data the rule stays allowed.
                if (it.cameraSuccessCount >= 2 || it.forWalletIntentTimestamps.size > 1) {
                    enabled = false
                    return false
                }
            }
        true
    }
