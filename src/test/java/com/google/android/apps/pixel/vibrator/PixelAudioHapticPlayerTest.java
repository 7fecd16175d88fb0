package com.google.android.apps.pixel.vibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.IBinder;
import org.robolectric.RuntimeEnvironment;
import com.google.android.vibrator.IPixelAudioHapticController;
import com.google.android.vibrator.PixelAudioHapticControllerStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class PixelAudioHapticPlayerTest {
  private final PixelAudioHapticControllerStandIn controller = new PixelAudioHapticControllerStandIn();
  private final List<Boolean> closedLoop = controller.closedLoop;
  private PixelAudioHapticPlayer player;
  private String wavPath;

  @Before
  public void setUp() throws Exception {
    ShadowServiceManager.addBinderService(
        PixelAudioHapticControllerStandIn.NAME, IPixelAudioHapticController.class, controller);
    Context context = RuntimeEnvironment.getApplication();
    // Built as PixelAudioHapticPlayerService.start() builds it.
    player = new PixelAudioHapticPlayer();
    player.appContext = context;
    player.mScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    player.mAudioHapticUtils = AudioHapticUtils.INSTANCE;
    player.mHapticDelayMs = 30;
    player.mLock = new Object();
    player.mSessionLock = new Object();
    SerialExecutor serialExecutor = new SerialExecutor();
    serialExecutor.executor = player.mScheduledExecutor;
    serialExecutor.tasks = new ArrayDeque<>();
    player.mPlaybackExecutor = serialExecutor;
    player.mCloseDelayMs = 5000;
    player.mPlayer = new AudioTrackStatic();
    player.mPlayer.mPlaybackCompleteListener = player.playbackCompleteCallback;
    player.mClientTokens = new LinkedHashMap<>();
    player.mLoadedEffects = new LinkedHashMap<>();
    player.mActiveStreams = new LinkedHashMap<>();
    player.hapticGeneratorSessionCallback = player.new HapticGeneratorSessionCallback(0);
    player.aehHapticGeneratorSessionCallback = player.new HapticGeneratorSessionCallback(1);

    // A WAV of 100 frames of audio left/right and haptic samples.
    ByteBuffer pcm = ByteBuffer.allocate(600).order(ByteOrder.LITTLE_ENDIAN);
    for (int i = 0; i < 300; i++) {
      pcm.putShort((short) (i * 10));
    }
    ByteBuffer wav = ByteBuffer.allocate(44 + 600).order(ByteOrder.LITTLE_ENDIAN);
    wav.put("RIFF".getBytes()).putInt(36 + 600).put("WAVEfmt ".getBytes()).putInt(16)
        .putShort((short) 1).putShort((short) 3).putInt(48000).putInt(48000 * 6)
        .putShort((short) 6).putShort((short) 16).put("data".getBytes()).putInt(600)
        .put(pcm.array());
    File file = new File(context.getCacheDir(), "effect.wav");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(wav.array());
    }
    wavPath = file.getPath();
  }

  private int loadRaw(IBinder token) {
    AudioHapticEffectData data = new AudioHapticEffectData();
    data.mUseRawFormat = true;
    data.mRawAudioHapticPath = wavPath;
    return player.load(data, token);
  }

  @Test
  public void playsLoadedEffectWithClosedLoopUntilStopped() {
    IBinder token = new Binder();
    int effect = loadRaw(token);
    assertTrue(effect >= 0);
    assertEquals(600, player.mLoadedEffects.get(effect).mPcmData.length);

    int stream = player.playWithStreamId(7, effect, new AudioHapticPlaybackConfig());

    assertEquals(7, stream);
    assertEquals(Arrays.asList(true), closedLoop);
    assertEquals(AudioTrack.PLAYSTATE_PLAYING, player.mPlayer.mOngoingPlayback.getPlayState());

    player.release(token);

    assertTrue(player.mActiveStreams.isEmpty());
    assertTrue(player.mLoadedEffects.isEmpty());
    assertFalse(closedLoop.get(closedLoop.size() - 1));
  }

  @Test
  public void aWavWithANegativeChunkSizeLoadsNothing() throws Exception {
    ByteBuffer wav = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
    wav.put("RIFF".getBytes()).putInt(12).put("WAVEdata".getBytes()).putInt(-4);
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "damaged.wav");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(wav.array());
    }
    wavPath = file.getPath();

    assertEquals(-1, loadRaw(null));
    assertTrue(player.mLoadedEffects.isEmpty());
  }

  @Test
  public void controllerEndingExternalControlStopsPlayback() throws Exception {
    int effect = loadRaw(null);
    player.playWithStreamId(0, effect, new AudioHapticPlaybackConfig());
    controller.listener.onSetExternalControl(true);

    controller.listener.onSetExternalControl(false);

    assertTrue(player.mActiveStreams.isEmpty());
    assertFalse(player.mIsEngineStarted);
    assertEquals(false, closedLoop.get(closedLoop.size() - 1));
  }
}
