/*
 * Implements a contextual rule whose single state waits for an app-task event bringing the
 * com.whatsapp package to the front, then answers NEXT. When the rule finishes, it starts an
 * activity through an intent with an explicit package, carrying serialized triggering metadata. It
 * also appends the trigger time to a stored list on a background coroutine. All dependencies are
 * lateinit field injections, so they must be filled before isAllowed or onFinish run. isAllowed
 * resolves to false regardless of input.
 */
package com.google.android.apps.pixel.impulse.contri.rule

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.apps.pixel.impulse.contri.AudienceManager
import com.google.android.apps.pixel.impulse.contri.SettingsManager
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore
import com.google.android.apps.pixel.impulse.contri.proto.ContextualTriggeringMetadata
import com.google.android.apps.pixel.impulse.contri.proto.ContriState
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import com.google.android.apps.pixel.impulse.proto.PixelStateListenerConfig
import com.google.android.apps.pixel.impulse.proto.PixelStateSource
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhatsAppImportReminderRule : Rule() {
    @Inject
    lateinit var audienceManager: AudienceManager
    @Inject
    lateinit var settingsManager: SettingsManager
    @Inject
    lateinit var contriDataStore: ContriDataStore
    @Inject
    lateinit var env: ManagedExecutionEnvironment
    /**
     * Used both by isAllowed and by the coroutine that persists timestamps.
     */
    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher
    /**
     * An application context, not an Activity, which is why the launch intent needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @ApplicationContext
    @Inject
    lateinit var context: Context

    /**
     * Holds no data: stateInfo is null and onEnter and reset do nothing, so re-entering it needs
     * no cleanup.
     */
    class InitialState : State {
        override val tag: String = "${WhatsAppImportReminderRule::class.java.simpleName}_InitialState"
        override val stateInfo: ContriState? = null

        override fun onEnter(event: PixelStateChangeEvent) {}

        override fun onEvent(event: PixelStateChangeEvent): State.Action {
            Log.d(WhatsAppImportReminderRule::class.java.simpleName, "InitialState | received event")
            // The && short-circuits, so appTaskEvent is only read for app-task events; any other
            // source or package yields STAY.
            if (event.pixelStateSource == PixelStateSource.PIXEL_STATE_SOURCE_APP_TASK &&
                event.appTaskEvent.movedToFront.packageName == "com.whatsapp") {
                return State.Action.NEXT
            }
            return State.Action.STAY
        }

        override fun reset() {}
    }

    /**
     * No listener options are set beyond the proto defaults.
     */
    override val pixelStateListenerConfig: PixelStateListenerConfig
        get() = PixelStateListenerConfig.getDefaultInstance()

    override suspend fun isAllowed(): Boolean {
        return withContext(backgroundDispatcher) {
            // The reminder is switched off, so it is never allowed.
            Log.d(WhatsAppImportReminderRule::class.java.simpleName, "not allowed | disabled")
            false
        }
    }

    override fun onFinish() {
        // Captured once so the metadata and the stored history carry the same value.
        val timestamp = System.currentTimeMillis()
        try {
            val contextualTriggeringMetadata =
                ContextualTriggeringMetadata.newBuilder()
                    .setTriggeringTimestampMs(timestamp)
                    .build()
            val launchIntent =
                Intent().apply {
                    setAction(
                        "com.google.android.apps.tips.contextual.triggering.LAUNCH_BOTTOM_SHEET_WHATSAPP_IMPORT_REMINDER"
                    )
                    setPackage("com.google.android.apps.tips")
                    putExtra("metadata", contextualTriggeringMetadata.toByteArray())
                    // Starting an activity from a non-Activity context without this flag throws,
                    // which the catch below would log.
                    flags += Intent.FLAG_ACTIVITY_NEW_TASK
                    flags += Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
            context.startActivity(launchIntent)
            // Runs only after startActivity returns normally, so a failed launch records no
            // timestamp; exceptions inside this coroutine are outside the surrounding try.
            env.scope.launch(backgroundDispatcher) {
                val existingData =
                    contriDataStore.getData(
                        ContriDataStore.WhatsAppImportReminderData::class.java,
                        "whats_app_import_reminder"
                    )
                val updatedData = ContriDataStore.WhatsAppImportReminderData()
                // With stored [1000, 2000] and timestamp 3000, the saved list becomes [1000, 2000,
                // 3000]; with nothing stored it is [3000].
                if (existingData != null) {
                    updatedData.whatsAppTipTimestamps = existingData.whatsAppTipTimestamps + timestamp
                } else {
                    updatedData.whatsAppTipTimestamps = listOf(timestamp)
                }
                contriDataStore.putData(
                    data = updatedData,
                    key = "whats_app_import_reminder",
                )
            }
            Log.d(WhatsAppImportReminderRule::class.java.simpleName, "onFinish")
        } catch (e: Exception) {
            Log.e(WhatsAppImportReminderRule::class.java.simpleName, "Failed to start Tips activity", e)
        }
    }

    override fun tag(): String {
        return WhatsAppImportReminderRule::class.java.simpleName
    }
}
