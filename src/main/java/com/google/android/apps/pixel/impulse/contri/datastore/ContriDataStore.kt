package com.google.android.apps.pixel.impulse.contri.datastore

import java.time.ZonedDateTime

/** Data types for the Contri data storage. */
interface ContriDataStore {
  /**
   * Every field has a default, so a no-argument instance means no recorded history.
   */
  data class WhatsAppImportReminderData(
    /** The timestamps when a WhatsApp tip has been shown to the user. */
    val whatsAppTipTimestamps: List<ZonedDateTime> = emptyList()
  )

  /**
   * A default of zero counts and empty timestamp lists stands for nothing recorded yet.
   */
  data class DoublePowerShortcutForWalletData(
    /** The timestamps of intents towards the wallet via the double press power button. */
    val forWalletIntentTimestamps: List<ZonedDateTime> = emptyList(),

    /** The number of finished wallet rules. */
    val forWalletRuleFinishCount: Int = 0,

    /** The number of times the camera was used via the double-press shortcut. */
    val cameraSuccessCount: Int = 0,
  )

  /**
   * Same defaults as the wallet record, with an empty list and zero counts meaning no history.
   */
  data class DoublePowerShortcutForCameraData(
    /** The timestamps of intents towards the camera via the double press power button. */
    val forCameraIntentTimestamps: List<ZonedDateTime> = emptyList(),

    /** The number of finished camera rules. */
    val forCameraRuleFinishCount: Int = 0,

    /** The number of times the wallet was used via the double-press shortcut. */
    val walletSuccessCount: Int = 0,
  )
}
