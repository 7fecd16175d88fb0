/*
 * Helpers for the notification about the robust_open_close_detection display setting, built from
 * public fields that callers set before use. overrideNotificationAppName puts the system label
 * into a builder's extras as the app name to show. onClickNotification opens display settings at
 * that setting's entry and then cancels the matching notification through
 * dismissMagAccessoryNotification. Companion builds broadcast PendingIntents that are sent as the
 * current user and delivered only to this package.
 */
package com.google.android.pixelsystemservice.sensor;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat.Builder;

public final class RobustOpenCloseDetectionSettingNotification {

    public NotificationManager notificationManager;
    public int removedNotificationTitleResId;
    public int removedNotificationTextResId;
    public int attachedNotificationTitleResId;
    public int attachedNotificationTextResId;
    public Context context;
    public int enableButtonNotificationResId;
    public int disableButtonNotificationResId;

    /**
     * Merges rather than replaces, so extras already on the builder survive; the substitute name
     * is stored under the key the platform reads to replace the app name in the notification
     * header.
     */
    public final void overrideNotificationAppName(androidx.core.app.NotificationCompat.Builder builder) {
        Bundle bundle = new Bundle();
        String string = context.getString(com.android.internal.R.string.android_system_label);
        // Throws NullPointerException if the label lookup returned null.
        string.getClass();
        bundle.putString("android.substName", string);
        Bundle bundle2 = builder.getExtras();
        if (bundle2 == null) {
            builder.setExtras(new Bundle(bundle));
        } else {
            bundle2.putAll(bundle);
        }
    }

    /**
     * Does nothing while notificationManager is null, so it is safe to call before that field is
     * set.
     */
    public final void dismissMagAccessoryNotification(boolean attached) {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            // A notification is keyed by tag plus id, so this id must match the one used when
            // posting. attached picks the attached variant over the removed one.
            notificationManager.cancelAsUser(
                "robust_open_close_detection",
                attached ? attachedNotificationTitleResId : removedNotificationTitleResId,
                UserHandle.CURRENT);
        }
    }

    /**
     * The fragment argument key tells the settings screen which entry to show.
     */
    public final void onClickNotification(boolean attached) {
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        intent.setFlags(268468224);
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", "robust_open_close_detection");
        intent.putExtra(":settings:show_fragment_args", bundle);
        try {
            context.startActivity(intent);
            // Runs only after startActivity returns, so a failed launch leaves the notification
            // posted and the exception is swallowed.
            dismissMagAccessoryNotification(attached);
        } catch (RuntimeException unused) {
        }
    }

    public abstract static class Companion {

        /**
         * Every call uses request code 0, so intents that differ only in extras resolve to the
         * same PendingIntent.
         */
        public static PendingIntent createPendingIntent(Context context, String action) {
            context.getClass();
            PendingIntent broadcastAsUser = PendingIntent.getBroadcastAsUser(context, 0,
                    new Intent(action)
                    .setPackage(context.getPackageName())
                    .setFlags(1342177280),
                    67108864, UserHandle.CURRENT);
            // Throws NullPointerException if no PendingIntent was returned.
            broadcastAsUser.getClass();
            return broadcastAsUser;
        }
    }
}
