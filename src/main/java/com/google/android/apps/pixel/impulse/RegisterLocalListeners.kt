/*
 * Subscribes a settings manager to changes on four settings URIs and seeds its wallet,
 * power-shortcut and import-pending state from current values. It then registers the hub's pixel
 * state listener with the local container under this process's uid. Observers are registered
 * before the initial reads, so later changes reach the shared observer. Any exception, including a
 * null container, is logged and swallowed, and any registration that already succeeded stays in
 * place.
 */
package com.google.android.apps.pixel.impulse

import android.os.Process
import android.provider.Settings
import android.util.Log
import com.google.android.apps.pixel.impulse.business.ServerContainer
import com.google.android.apps.pixel.impulse.contri.AudienceManager
import com.google.android.apps.pixel.impulse.contri.ContriSignalHub
import com.google.android.apps.pixel.impulse.contri.SettingsManager
import com.google.android.apps.pixel.impulse.proto.PixelStateListenersPerClient

internal suspend fun registerLocalListeners(
    audienceManager: AudienceManager,
    settingsManager: SettingsManager,
    localContainer: ServerContainer?,
    contriSignalHub: ContriSignalHub,
) {
    Log.d("PixelImpulse", "Registering local Pixel State Listeners for Contri.")
    try {
        audienceManager.maybeInitialize()
        settingsManager.context.run {
            val resolver = contentResolver
            // Passing false for notifyForDescendants means only changes to these exact URIs notify
            // the observer.
            resolver.registerContentObserver(
                SettingsManager.DOUBLE_TAP_ENABLED_URI,
                false,
                settingsManager.observer,
            )
            resolver.registerContentObserver(
                SettingsManager.DOUBLE_TAP_GESTURE_URI,
                false,
                settingsManager.observer,
            )
            resolver.registerContentObserver(
                SettingsManager.WALLET_AVAILABLE_URI,
                false,
                settingsManager.observer,
            )
            resolver.registerContentObserver(
                SettingsManager.WHATSAPP_SETTINGS_CARD_URI,
                false,
                settingsManager.observer,
            )
            // A missing setting defaults to 0, so the wallet counts as unavailable unless the
            // stored value is exactly 1.
            settingsManager.isWalletAvailable =
                (Settings.Secure.getInt(contentResolver, "is_wallet_service_available", 0) ==
                        1)
            settingsManager.updateDoublePressPowerShortcut()
            settingsManager.updateWhatsappImportPending()
        }
        (localContainer
            ?: throw UninitializedPropertyAccessException(
                "lateinit property localContainer has not been initialized"
            )).registerPixelStateListeners(
            PixelStateListenersPerClient.newBuilder()
                .addPixelStateListeners(contriSignalHub.getPixelStateListener())
                .build(),
            Process.myUid(),
        )
    } catch (e: Exception) {
        // A null localContainer raises UninitializedPropertyAccessException, which is caught here
        // as well, so callers never see a failure from this function.
        Log.e("PixelImpulse", "Failed to register local Pixel State Listeners for Contri.", e)
    }
}
