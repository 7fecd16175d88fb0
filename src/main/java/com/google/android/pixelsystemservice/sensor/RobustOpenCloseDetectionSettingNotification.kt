/*
 * Supplies the pieces for notifications about an accessory being attached or removed. Each
 * notification is keyed by the shared tag plus a title resource id, and that same pair is used to
 * cancel it. A click opens display settings and then cancels the notification. An extension adds a
 * substitute app name to a builder's extras, and the companion builds immutable broadcast
 * PendingIntents for the current user.
 */
package com.google.android.pixelsystemservice.sensor

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.UserHandle
import android.provider.Settings

import androidx.core.app.NotificationCompat

import com.google.android.pixelsystemservice.R

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

class RobustOpenCloseDetectionSettingNotification(
    val context: Context,
    executor: Executor
) {
    private val backgroundScope = CoroutineScope(executor.asCoroutineDispatcher() + SupervisorJob())
    /**
     * getSystemService can return null, which is why dismissal uses a safe call.
     */
    val notificationManager =
        context.getSystemService(NotificationManager::class.java)
    val attachedNotificationTextResId =
        R.string.robust_open_close_detection_attached_notification_text
    val removedNotificationTextResId =
        R.string.robust_open_close_detection_removed_notification_text
    /**
     * Title resource ids double as notification ids, so a notification must be posted with
     * NOTIFICATION_MODE_TAG and the matching title id for dismissal to find it.
     */
    val attachedNotificationTitleResId =
        R.string.robust_open_close_detection_attached_notification_title
    val removedNotificationTitleResId =
        R.string.robust_open_close_detection_removed_notification_title

    val enableButtonNotificationResId =
        R.string.robust_open_close_detection_notification_enable_button
    val disableButtonNotificationResId =
        R.string.robust_open_close_detection_notification_disable_button

    fun dismissMagAccessoryNotification(attach: Boolean) {
        // For example, attach = true cancels (tag, attachedNotificationTitleResId) and attach =
        // false cancels (tag, removedNotificationTitleResId).
        notificationManager?.cancelAsUser(
            NOTIFICATION_MODE_TAG,
            if (attach) attachedNotificationTitleResId else removedNotificationTitleResId,
            UserHandle.CURRENT
        )
    }

    fun onClickNotification(attach: Boolean) {
        val intent = Intent(Settings.ACTION_DISPLAY_SETTINGS)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            .putExtra(
                ":settings:show_fragment_args",
                Bundle().apply { putString(":settings:fragment_args_key", NOTIFICATION_MODE_TAG) }
            )

        // Dismissal runs only after startActivity returns. A RuntimeException is swallowed and
        // leaves the notification posted.
        try {
            context.startActivity(intent)
            dismissMagAccessoryNotification(attach)
        } catch (_: RuntimeException) {}
    }

    fun NotificationCompat.Builder.overrideNotificationAppName() {
        val bundle = Bundle()
        // Framework string resource shown as the substitute app name
        val notificationAppName = context.getString(17039681)
        bundle.putString(Notification.EXTRA_SUBSTITUTE_APP_NAME, notificationAppName)
        // An existing extras bundle is merged into rather than replaced, so extras set earlier
        // survive.
        if (mExtras == null) {
            mExtras = Bundle(bundle)
        } else mExtras.putAll(bundle)
    }

    companion object {
        private const val NOTIFICATION_MODE_TAG = "robust_open_close_detection"

        fun createPendingIntent(context: Context, intentName: String): PendingIntent {
            // FLAG_REGISTERED_ONLY limits delivery to runtime-registered receivers, and setPackage
            // keeps the broadcast inside this app.
            val pendingIntent = PendingIntent.getBroadcastAsUser(
                context,
                0,
                Intent(intentName)
                    .setPackage(context.packageName)
                    .setFlags(
                        Intent.FLAG_RECEIVER_REGISTERED_ONLY or Intent.FLAG_RECEIVER_FOREGROUND
                    ),
                PendingIntent.FLAG_IMMUTABLE,
                UserHandle.CURRENT
            )
            return pendingIntent
        }
    }
}
