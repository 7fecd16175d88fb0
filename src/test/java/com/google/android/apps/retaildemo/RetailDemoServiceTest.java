package com.google.android.apps.retaildemo;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The v1 binder grants notification-listener access to retail demo components only. */
@RunWith(RobolectricTestRunner.class)
public class RetailDemoServiceTest {
  private static final int SET_NOTIFICATION_LISTENER_ACCESS = 4;

  private static boolean grant(IBinder binder, ComponentName component) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(RetailDemoBinder.DESCRIPTOR);
    data.writeString(component.flattenToString());
    data.writeBoolean(true);
    binder.transact(SET_NOTIFICATION_LISTENER_ACCESS, data, reply, 0);
    reply.readException();
    return reply.readBoolean();
  }

  @Test
  public void grantsNotificationListenerAccessToRetailDemoOnly() throws Exception {
    IBinder binder = Robolectric.buildService(RetailDemoService.class).create().get().onBind(new Intent());
    NotificationManager notificationManager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    ComponentName retail = new ComponentName("com.google.android.retaildemo", "com.google.android.retaildemo.Listener");
    ComponentName other = new ComponentName("com.example.other", "com.example.other.Listener");

    assertTrue(grant(binder, retail));
    assertTrue(notificationManager.isNotificationListenerAccessGranted(retail));
    assertThrows(IllegalArgumentException.class, () -> grant(binder, other));
  }
}
