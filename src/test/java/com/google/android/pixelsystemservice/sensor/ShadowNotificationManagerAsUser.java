package com.google.android.pixelsystemservice.sensor;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.UserHandle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Host stand-in: Robolectric 4.18.1 records notify and cancel but not their AsUser forms; these
 * hand them over. There is one user under Robolectric.
 */
@Implements(NotificationManager.class)
public class ShadowNotificationManagerAsUser extends ShadowNotificationManager {
  @Implementation
  protected void notifyAsUser(String tag, int id, Notification notification, UserHandle user) {
    notify(tag, id, notification);
  }

  @Implementation
  protected void cancelAsUser(String tag, int id, UserHandle user) {
    cancel(tag, id);
  }
}
