package com.google.android.pixelsystemservice.sensor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

public abstract class RobustOpenCloseDetectionSettingNotification$Companion {

    public static PendingIntent createPendingIntent(Context context, String action) {
        context.getClass();
        // Request code 0 and the action identify the PendingIntent, so calls with the same action
        // share one. Delivery is limited to this package.
        PendingIntent broadcastAsUser = PendingIntent.getBroadcastAsUser(context, 0,
                new Intent(action)
                .setPackage(context.getPackageName())
                .setFlags(1342177280),
                67108864, UserHandle.CURRENT);
        broadcastAsUser.getClass();
        return broadcastAsUser;
    }
}
