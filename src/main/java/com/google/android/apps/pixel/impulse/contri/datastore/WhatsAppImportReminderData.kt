/*
 * Holds a mutable, reassignable list of WhatsApp tip timestamps, empty by default.
 */
package com.google.android.apps.pixel.impulse.contri.datastore

import java.time.Instant

data class WhatsAppImportReminderData(
    var whatsAppTipTimestamps: MutableList<Instant> = mutableListOf(),
)
