package com.google.android.apps.pixel.impulse.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ScreenOnOffBroadcastReceiverTest {
  @Test
  public void screenOnBroadcastRecordsItsTime() {
    Context context = RuntimeEnvironment.getApplication();
    context.registerReceiver(
        (ScreenOnOffBroadcastReceiver) ScreenOnOffBroadcastReceiver_Factory$InstanceHolder.INSTANCE.get(),
        new IntentFilter(Intent.ACTION_SCREEN_ON));
    ShadowSystemClock.advanceBy(Duration.ofSeconds(5));

    context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(SystemClock.elapsedRealtime(), ScreenOnOffBroadcastReceiver.getLastScreenOnEventTime());
  }
}
