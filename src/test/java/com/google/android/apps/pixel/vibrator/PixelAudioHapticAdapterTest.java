package com.google.android.apps.pixel.vibrator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import com.google.android.pixelsystemservice.common.IServiceBinderManager;
import com.google.android.pixelsystemservice.common.ServiceBinderManagerService;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** A client's calls through the bound adapter reach the app's running audio-haptic player. */
@RunWith(RobolectricTestRunner.class)
public class PixelAudioHapticAdapterTest {

  private PersistentApplication app;
  private PixelAudioHapticPlayerService running;
  private ServiceController<PixelAudioHapticAdapter> adapter;
  private IPixelAudioHapticPlayer client;
  private IServiceBinderManager manager;

  @Before
  public void bindTheAdapter() throws Exception {
    app = AppStart.await();
    running = (PixelAudioHapticPlayerService)
        app.mPixelServicesManager.getRunningServices().get(PixelAudioHapticPlayerService.class);
    // The host connects the adapter's binder manager to the app's own ServiceBinderManagerService.
    Intent managerIntent = new Intent(app, ServiceBinderManagerService.class);
    IBinder managerBinder = Robolectric.buildService(ServiceBinderManagerService.class, managerIntent)
        .create().get().onBind(managerIntent);
    manager = (IServiceBinderManager) managerBinder;
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        managerIntent, managerIntent.getComponent(), managerBinder);
    adapter = Robolectric.buildService(PixelAudioHapticAdapter.class).create();
    // A client app calls through the proxy, so every call crosses a parcel.
    IPixelAudioHapticPlayer$Stub$Proxy proxy = new IPixelAudioHapticPlayer$Stub$Proxy();
    proxy.mRemote = adapter.get().onBind(new Intent());
    client = proxy;
  }

  /** A raw WAV of {@code frames} frames of audio left/right and haptic samples. */
  private AudioHapticEffectData wav(int frames) throws Exception {
    int size = frames * 6;
    ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
    wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
        .putShort((short) 1).putShort((short) 3).putInt(48000).putInt(48000 * 6)
        .putShort((short) 6).putShort((short) 16).put("data".getBytes()).putInt(size);
    File file = new File(app.getCacheDir(), "effect" + frames + ".wav");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(wav.array());
    }
    AudioHapticEffectData data = new AudioHapticEffectData();
    data.mUseRawFormat = true;
    data.mRawAudioHapticPath = file.getPath();
    return data;
  }

  @Test
  public void effectLoadedWithoutATokenIsReleasedOnUnbind() throws Exception {
    int effect = client.load(wav(10), null);

    assertTrue(effect >= 0);
    assertEquals(60, running.player.mLoadedEffects.get(effect).mPcmData.length);

    adapter.get().onUnbind(new Intent());

    assertTrue(running.player.mLoadedEffects.isEmpty());
  }

  @Test
  public void loadOfAMissingFileAnswersMinusOne() throws Exception {
    AudioHapticEffectData data = new AudioHapticEffectData();
    data.mUseRawFormat = true;
    data.mRawAudioHapticPath = new File(app.getCacheDir(), "missing.wav").getPath();

    assertEquals(-1, client.load(data, null));

    data.mRawAudioHapticPath = "";
    data.mRawAudioHapticUri = Uri.fromFile(new File(app.getCacheDir(), "missing.wav"));
    assertEquals(-1, client.load(data, null));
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

  @Test
  public void asyncLoadAnswersTheCallbackWithTheIndexOrAFailure() throws Exception {
    List<int[]> answers = new CopyOnWriteArrayList<>();
    AudioHapticLoadCallback$Stub$Proxy callback = new AudioHapticLoadCallback$Stub$Proxy();
    callback.mRemote = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.apps.pixel.vibrator.AudioHapticLoadCallback");
        answers.add(new int[] {code, data.readInt(), data.readInt()});
        return true;
      }
    };

    client.loadAsync(wav(10), callback, 5, null);
    client.loadAsync(wav(0), callback, 6, null);
    for (int i = 0; i < 500 && answers.size() < 2; i++) {
      Thread.sleep(10);
    }

    assertEquals(1, answers.get(0)[0]);
    assertEquals(5, answers.get(0)[1]);
    assertTrue(running.player.mLoadedEffects.containsKey(answers.get(0)[2]));
    assertArrayEquals(new int[] {2, 6, -1}, answers.get(1));
  }

  @Test
  public void destroyedPlayerServiceLeavesTheMapAndReleasesEveryEffect() throws Exception {
    client.load(wav(10), new Binder());

    running.onDestroy();

    assertTrue(running.player.mLoadedEffects.isEmpty());
    assertNull(manager.getServiceBinder(
        "com.google.android.pixelsystemservice/com.google.android.apps.pixel.vibrator.PixelAudioHapticPlayerService"));
  }
}
