package com.google.android.pixelsystemservice.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPendingIntentAsUser.class, ShadowNotificationManagerAsUser.class})
public class SignalHubManagerTest {
  @Test
  public void accessoryAttachedWhileSettingOff_showsTheAttachedPrompt() {
    Application app = RuntimeEnvironment.getApplication();
    SensorManager sensorManager = app.getSystemService(SensorManager.class);
    Sensor detector = ShadowSensor.newInstance(131093);
    shadowOf(sensorManager).addSensor(detector);

    BroadcastReceiverManager_Factory managerFactory = new BroadcastReceiverManager_Factory();
    managerFactory.contextProvider = InstanceFactory.create((Context) app);
    BroadcastReceiverManager_Factory_Impl managerFactoryImpl = new BroadcastReceiverManager_Factory_Impl();
    managerFactoryImpl.delegateFactory = managerFactory;
    SignalHubManager_Factory factory = new SignalHubManager_Factory();
    factory.contextProvider = InstanceFactory.create((Context) app);
    factory.envProvider =
        InstanceFactory.create(new ManagedExecutionEnvironment(Dispatchers.getUnconfined()));
    factory.broadcastReceiverFactoryProvider = InstanceFactory.create(managerFactoryImpl);
    ((SignalHubManager) factory.get()).start();

    shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[] {2f}).build());

    NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
    Notification posted = shadowOf(notificationManager).getAllNotifications().get(0);
    assertEquals("Accessory attached",
        posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // Without a channel the system drops the prompt.
    assertEquals("robust_open_close_detection_setting_notification_channel", posted.getChannelId());
  }
}
