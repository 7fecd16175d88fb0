package com.google.android.pixelsystemservice.scenariothrottler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ScenarioThrottleServiceTest {
  /** Stand-in for the Turbo app's device-levers provider: records each call and accepts it. */
  public static class FakeLeversProvider extends ContentProvider {
    static final List<Bundle> calls = new ArrayList<>();

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
      calls.add(extras);
      Bundle result = new Bundle();
      result.putInt("update_scenario_result", 1);
      return result;
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void callWithProximityNear_requestsInCallThrottling() {
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.setupContentProvider(
        FakeLeversProvider.class, "com.google.android.apps.turbo.device_health_levers_provider");
    SensorManager sensorManager = app.getSystemService(SensorManager.class);
    shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
    TelephonyManager telephonyManager = app.getSystemService(TelephonyManager.class);

    ScenarioThrottleService_Factory factory = new ScenarioThrottleService_Factory();
    factory.contextProvider = InstanceFactory.create((Context) app);
    factory.envProvider =
        InstanceFactory.create(new ManagedExecutionEnvironment(Dispatchers.getUnconfined()));
    factory.bgExecutorProvider = InstanceFactory.create((java.util.concurrent.Executor) Runnable::run);
    factory.audioManagerProvider = InstanceFactory.create(app.getSystemService(AudioManager.class));
    factory.sensorManagerProvider = InstanceFactory.create(sensorManager);
    factory.telecomManagerProvider = (DoubleCheck) DoubleCheck.provider(
        InstanceFactory.create(app.getSystemService(TelecomManager.class)));
    factory.telephonyManagerProvider = InstanceFactory.create(telephonyManager);
    factory.packageManagerProvider = InstanceFactory.create(app.getPackageManager());
    factory.providerProvider = factory;
    ScenarioThrottleService service = (ScenarioThrottleService) factory.get();
    service.start();

    shadowOf(telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
    shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder()
            .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY))
            .setValues(new float[] {0f})
            .build());

    assertEquals(1, FakeLeversProvider.calls.size());
    assertEquals("INCALL", FakeLeversProvider.calls.get(0).getString("key_scenario_name"));
    assertTrue(FakeLeversProvider.calls.get(0).getBoolean("key_scenario_state"));
  }
}
