package com.google.android.pixelsystemservice.sensor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * Host stand-in: Robolectric 4.18.1 does not shadow PendingIntent.getBroadcastAsUser (it returns
 * null); this hands it to getBroadcast, which it shadows. There is one user under Robolectric.
 */
@Implements(PendingIntent.class)
public class ShadowPendingIntentAsUser extends ShadowPendingIntent {
  @Implementation
  protected static PendingIntent getBroadcastAsUser(
      Context context, int requestCode, Intent intent, int flags, UserHandle user) {
    return PendingIntent.getBroadcast(context, requestCode, intent, flags);
  }
}
