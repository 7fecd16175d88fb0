package com.google.android.apps.pixel.vibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import com.google.android.pixelsystemservice.common.ServiceBinderManagerService;
import com.google.android.pixelsystemservice.common.ShadowContextImplBindAsUser;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** A client's calls through the bound adapter reach the app's running audio-haptic player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowContextImplBindAsUser.class)
public class PixelAudioHapticAdapterTest {

  private PersistentApplication app;
  private PixelAudioHapticPlayerService running;
  private ServiceController<PixelAudioHapticAdapter> adapter;
  private IPixelAudioHapticPlayer client;

  @Before
  public void bindTheAdapter() throws Exception {
    app = AppStart.await();
    running = (PixelAudioHapticPlayerService)
        app.mPixelServicesManager.getRunningServices().get(PixelAudioHapticPlayerService.class);
    // The host connects the adapter's binder manager to the app's own ServiceBinderManagerService.
    Intent managerIntent = new Intent(app, ServiceBinderManagerService.class);
    IBinder manager = Robolectric.buildService(ServiceBinderManagerService.class, managerIntent)
        .create().get().onBind(managerIntent);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        managerIntent, managerIntent.getComponent(), manager);
    adapter = Robolectric.buildService(PixelAudioHapticAdapter.class).create();
    // A client app calls through the proxy, so every call crosses a parcel.
    IPixelAudioHapticPlayer$Stub$Proxy proxy = new IPixelAudioHapticPlayer$Stub$Proxy();
    proxy.mRemote = adapter.get().onBind(new Intent());
    client = proxy;
  }

  @Test
  public void effectLoadedWithoutATokenIsReleasedOnUnbind() throws Exception {
    // A WAV of 10 frames of audio left/right and haptic samples.
    ByteBuffer wav = ByteBuffer.allocate(44 + 60).order(ByteOrder.LITTLE_ENDIAN);
    wav.put("RIFF".getBytes()).putInt(36 + 60).put("WAVEfmt ".getBytes()).putInt(16)
        .putShort((short) 1).putShort((short) 3).putInt(48000).putInt(48000 * 6)
        .putShort((short) 6).putShort((short) 16).put("data".getBytes()).putInt(60);
    File file = new File(app.getCacheDir(), "effect.wav");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(wav.array());
    }
    AudioHapticEffectData data = new AudioHapticEffectData();
    data.mUseRawFormat = true;
    data.mRawAudioHapticPath = file.getPath();
    int effect = client.load(data, null);

    assertTrue(effect >= 0);
    assertEquals(60, running.player.mLoadedEffects.get(effect).mPcmData.length);

    adapter.get().onUnbind(new Intent());

    assertTrue(running.player.mLoadedEffects.isEmpty());
  }

  @Test
  public void realTimeSessionIsHeldPerTokenUntilDestroyed() throws Exception {
    IBinder token = new Binder();
    RealTimeHapticsSessionConfig config = new RealTimeHapticsSessionConfig();
    config.name = "keyboard";

    assertNotNull(client.createRealTimeHapticsSession(config, token));
    assertEquals("HapticsSessionManager(sessions=1)", running.rthManager.toString());

    client.destroyRealTimeHapticsSession(token);
    assertEquals("HapticsSessionManager(sessions=0)", running.rthManager.toString());
  }
}
