/*
 * Caches three settings-derived values in volatile fields: the double-press power button target,
 * whether a wallet service is available, and whether a WhatsApp import suggestion is still
 * incomplete. The nested Observer gets change notifications, matches the changed URI against the
 * companion constants and refreshes the matching field. The update methods either read
 * Settings.Secure or call a content provider. The lateinit context must be set before any update
 * method or observer callback runs.
 */
package com.google.android.apps.pixel.impulse.contri

import android.content.ComponentName
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log

class SettingsManager {
    enum class DoublePressPowerShortcut {
        DISABLED,
        CAMERA,
        WALLET
    }

    /**
     * Volatile because Observer callbacks may write these fields on a different thread from the
     * readers.
     */
    @Volatile
    var doublePressPowerShortcut: DoublePressPowerShortcut = DoublePressPowerShortcut.DISABLED

    @Volatile
    var isWalletAvailable: Boolean = false

    @Volatile
    var isWhatsappImportPending: Boolean = false

    lateinit var context: Context

    /**
     * Built with a null handler. A null or unlisted URI leaves every field unchanged, and a
     * missing wallet setting reads as 0, meaning unavailable.
     */
    class Observer(private val manager: SettingsManager) : ContentObserver(null) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            if (uri == WALLET_AVAILABLE_URI) {
                manager.isWalletAvailable = Settings.Secure.getInt(
                    manager.context.contentResolver,
                    "is_wallet_service_available",
                    0
                ) == 1
            } else if (uri == DOUBLE_TAP_ENABLED_URI || uri == DOUBLE_TAP_GESTURE_URI) {
                manager.updateDoublePressPowerShortcut()
            } else if (uri == WHATSAPP_SETTINGS_CARD_URI) {
                manager.updateWhatsappImportPending()
            }
        }
    }

    lateinit var observer: Observer

    /**
     * A missing enabled flag defaults to 1, so the gesture counts as on. Then gesture 0 gives
     * CAMERA and 1 gives WALLET, while any other value, such as 2, is logged and gives DISABLED.
     */
    fun updateDoublePressPowerShortcut() {
        val enabled = Settings.Secure.getInt(
            context.contentResolver,
            "double_tap_power_button_gesture_enabled", 1
        )
        if (enabled == 1) {
            val gesture = Settings.Secure.getInt(
                context.contentResolver, "double_tap_power_button_gesture", 0
            )
            doublePressPowerShortcut = when (gesture) {
                0 -> DoublePressPowerShortcut.CAMERA
                1 -> DoublePressPowerShortcut.WALLET
                else -> {
                    Log.w("SettingsManager", "Unknown double press power shortcut target: $gesture")
                    DoublePressPowerShortcut.DISABLED
                }
            }
        } else {
            doublePressPowerShortcut = DoublePressPowerShortcut.DISABLED
        }
    }

    fun updateWhatsappImportPending() {
        val arg = Bundle().apply {
            putParcelable("android.intent.extra.COMPONENT_NAME", WHATSAPP_IMPORT_TRAMPOLINE_COMPONENT_NAME)
        }
        // Any exception from the provider call is logged and clears the pending flag.
        try {
            val result = context.contentResolver.call(
                WHATSAPP_SETTINGS_CARD_URI,
                "getSuggestionState",
                null,
                arg
            )
            // A missing result counts as complete, so nothing is pending.
            isWhatsappImportPending = !(result?.getBoolean("candidate_is_complete", true) ?: true)
        } catch (e: Exception) {
            Log.e("SettingsManager", "Failed to get suggestion state", e)
            isWhatsappImportPending = false
        }
    }

    /**
     * The first three URIs are the ones Observer compares against.
     */
    companion object {
        val DOUBLE_TAP_ENABLED_URI: Uri =
            Settings.Secure.getUriFor("double_tap_power_button_gesture_enabled")

        val DOUBLE_TAP_GESTURE_URI: Uri =
            Settings.Secure.getUriFor("double_tap_power_button_gesture")

        val WALLET_AVAILABLE_URI: Uri =
            Settings.Secure.getUriFor("is_wallet_service_available")

        val WHATSAPP_SETTINGS_CARD_URI: Uri =
            Uri.Builder().scheme("content")
                .authority("com.google.android.apps.restore.settingscard").build()

        val WHATSAPP_IMPORT_TRAMPOLINE_COMPONENT_NAME =
            ComponentName(
                "com.google.android.apps.restore",
                "com.google.android.apps.restore.whatsappimport.entrypoint.WhatsappImportTrampoline"
            )
    }
}
