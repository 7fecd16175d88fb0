/*
 * Builds the audio-haptic player and the real-time haptics session manager in start() when a
 * boolean resource enables the feature, then publishes the shared binder in ServiceBinderMap under
 * a fixed key. onDestroy releases the player, tears down sessions and unregisters that same key.
 * onDump prints player state, client tokens and a table of loaded-effect PCM sizes. The binder is
 * created in the constructor, but player and rthManager stay null until start() enables the
 * feature, so earlier binder calls get fallback results. newInstance returns a service obtained
 * from the Hilt component rather than reusing this object.
 */
package com.google.android.apps.pixel.vibrator;

import android.content.Context;
import android.os.IBinder;
import android.os.SystemProperties;
import android.os.Trace;
import android.util.IndentingPrintWriter;
import android.util.Log;

import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl;
import com.google.android.pixelsystemservice.R;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import com.google.android.pixelsystemservice.common.ServiceBinderMap;

import dagger.hilt.android.EntryPointAccessors;

import java.io.FileDescriptor;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;


public final class PixelAudioHapticPlayerService implements RestartableService {
    /**
     * Created once per service instance; registered in serviceBinderMap only when start() finds
     * the feature enabled.
     */
    public final PixelAudioHapticPlayerService$binder$1 binder;
    public final Context context;
    public final ManagedExecutionEnvironment env;
    /**
     * Null until an enabled start(); read without locking by the binder, onDestroy and onDump.
     */
    public PixelAudioHapticPlayer player;
    public HapticsSessionManager rthManager;
    public final ScheduledExecutorService scheduledExecutor;
    public final ServiceBinderMap serviceBinderMap;

    public PixelAudioHapticPlayerService(Context context, ManagedExecutionEnvironment env, ServiceBinderMap serviceBinderMap, ScheduledExecutorService scheduledExecutor) {
        this.context = context;
        this.env = env;
        this.serviceBinderMap = serviceBinderMap;
        this.scheduledExecutor = scheduledExecutor;
        this.binder = new PixelAudioHapticPlayerService$binder$1(this);
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final ManagedExecutionEnvironment getEnv() {
        return this.env;
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final RestartableService newInstance() {
        Log.i("PixelAudioHapticService", "New instance called");
        // The application-level component is fetched through EntryPointAccessors, and the restart
        // instance is taken from its pixelAudioHapticPlayerEntryService accessor.
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl component = EntryPointAccessors.fromApplication(this.context, DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl.class);
        return component.pixelAudioHapticPlayerEntryService();
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final void onDestroy() {
        // Any Throwable during teardown is rethrown unchanged after whatever steps already ran.
        try {
            Log.i("PixelAudioHapticService", "Destroy called");
            PixelAudioHapticPlayer pixelAudioHapticPlayer = this.player;
            if (pixelAudioHapticPlayer != null) {
                Trace.traceBegin(8388608L, "PixelAudioHapticPlayer#onDestroy");
                try {
                    Log.i("PixelAudioHapticPlayer", "onDestroy called, releasing all global resources");
                    // Passes null rather than a client token, unlike the binder's release, which
                    // passes the caller's token.
                    pixelAudioHapticPlayer.release(null);
                } finally {
                    Trace.traceEnd(8388608L);
                }
            }
            HapticsSessionManager hapticsSessionManager = this.rthManager;
            if (hapticsSessionManager != null) {
                Log.d("HapticsSessionManager", "onDestroy");
                hapticsSessionManager.onDestroy();
            }
            // This key must match the one put into mServiceBinders in start(), or the binder stays
            // registered after destroy.
            this.serviceBinderMap.unregister("com.google.android.pixelsystemservice/com.google.android.apps.pixel.vibrator.PixelAudioHapticPlayerService");
            Log.i("PixelAudioHapticService", "Destroy finished");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final void onDump(FileDescriptor fd, IndentingPrintWriter ipw, String[] args) {
        ipw.println("==========");
        ipw.println("  Player  ");
        ipw.println("==========");
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.player;
        if (pixelAudioHapticPlayer != null) {
            Trace.traceBegin(8388608L, "PixelAudioHapticPlayer#onDump");
            try {
                ipw.println("PixelAudioHapticPlayer");
                ipw.println("Closed-Loop Hardware Controller Available: " + (pixelAudioHapticPlayer.mCachedController != null));
                ipw.println("Active Streams Engine Started: " + pixelAudioHapticPlayer.mIsEngineStarted);
                ipw.println("Haptic Delay: " + pixelAudioHapticPlayer.mHapticDelayMs + "ms");
                // The client-token map is iterated while holding its own monitor.
                synchronized (pixelAudioHapticPlayer.mClientTokens) {
                    ipw.println("Active Client Tokens: " + pixelAudioHapticPlayer.mClientTokens.size());
                    for (Object entryObject : pixelAudioHapticPlayer.mClientTokens.entrySet()) {
                        Map.Entry entry = (Map.Entry) entryObject;
                        IBinder key = (IBinder) entry.getKey();
                        PixelAudioHapticPlayer.ClientHandle value = (PixelAudioHapticPlayer.ClientHandle) entry.getValue();
                        Set effectIndices = value.effectIndices;
                        Set streamIds = value.streamIds;
                        ipw.println("  Token " + key + " -> effects=" + effectIndices + ", streams=" + streamIds);
                    }
                }
                // Sums the element counts of every loaded effect's mPcmData; two effects of 4800
                // and 9600 give a Total row of 14400.
                Iterator it = pixelAudioHapticPlayer.mLoadedEffects.values().iterator();
                int totalPcmSize = 0;
                while (it.hasNext()) {
                    totalPcmSize += ((EffectData) it.next()).mPcmData.length;
                }
                // The table, including its Total row, is printed only when at least one effect is
                // loaded.
                if (!pixelAudioHapticPlayer.mLoadedEffects.isEmpty()) {
                    ipw.println();
                    ipw.println("Loaded Effects Details:");
                    ipw.increaseIndent();
                    // Every row uses the same left-aligned widths of 15, 15 and 20 characters so
                    // the columns line up under the headers.
                    ipw.println(String.format("%-15s | %-15s | %-20s", "===========", "===========", "==========="));
                    ipw.println(String.format("%-15s | %-15s | %-20s", "Effect Key", "Internal Index", "PCM Data Size"));
                    ipw.println(String.format("%-15s | %-15s | %-20s", "===========", "===========", "==========="));
                    for (Object entryObject : pixelAudioHapticPlayer.mLoadedEffects.entrySet()) {
                        Map.Entry entry2 = (Map.Entry) entryObject;
                        int effectKey = ((Number) entry2.getKey()).intValue();
                        EffectData effectData = (EffectData) entry2.getValue();
                        ipw.println(String.format("%-15s | %-15s | %-20s", effectKey, effectData.mEffectIndex, effectData.mPcmData.length));
                    }
                    ipw.println(String.format("%-15s | %-15s | %-20s", "===========", "===========", "==========="));
                    ipw.println(String.format("%-15s | %-15s | %-20s", "Total", "", Integer.valueOf(totalPcmSize)));
                    ipw.println(String.format("%-15s | %-15s | %-20s", "===========", "===========", "==========="));
                    ipw.decreaseIndent();
                }
            } finally {
                Trace.traceEnd(8388608L);
            }
        }
        // Printed whether or not a player exists; an unset property shows false here.
        ipw.println("MSDS Enabled Prop: " + SystemProperties.getBoolean("persist.pixelaudiohapticplayer.msds.enabled", false));
        HapticsSessionManager hapticsSessionManager = this.rthManager;
        if (hapticsSessionManager != null) {
            ipw.println("========================");
            ipw.println("  RTH Session Manager   ");
            ipw.println("========================");
            // The manager's state is printed through its toString().
            ipw.println(hapticsSessionManager);
        }
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final void start() {
        Log.i("PixelAudioHapticService", "Start called");
        // When this resource is false nothing is created and the binder is never registered, so
        // binder calls get fallback results.
        if (this.context.getResources().getBoolean(R.bool.pixel_audio_haptic_player_enabled)) {
            Log.i("PixelAudioHapticService", "Feature enabled, initializing...");
            Context context = this.context;
            ScheduledExecutorService scheduledExecutor = this.scheduledExecutor;
            AudioHapticUtils audioHapticUtils = AudioHapticUtils.INSTANCE;
            int hapticDelayMs;
            try {
                // A missing or unreadable resource falls back to a 30 ms haptic delay.
                hapticDelayMs = context.getResources().getInteger(R.integer.pixel_audio_haptic_player_haptic_delay_ms);
            } catch (Throwable e) {
                // Fall back to the default delay when the resource can't be read.
                hapticDelayMs = 30;
            }
            // The player is configured field by field with no constructor, and is assigned to
            // this.player only after every field is set.
            PixelAudioHapticPlayer pixelAudioHapticPlayer = new PixelAudioHapticPlayer();
            pixelAudioHapticPlayer.appContext = context;
            pixelAudioHapticPlayer.mScheduledExecutor = scheduledExecutor;
            pixelAudioHapticPlayer.mAudioHapticUtils = audioHapticUtils;
            pixelAudioHapticPlayer.mHapticDelayMs = hapticDelayMs;
            pixelAudioHapticPlayer.mLock = new Object();
            pixelAudioHapticPlayer.mSessionLock = new Object();
            // Wraps the shared scheduled pool so playback tasks run one at a time, in submission
            // order.
            SerialExecutor serialExecutor = new SerialExecutor();
            serialExecutor.executor = scheduledExecutor;
            serialExecutor.tasks = new ArrayDeque<>();
            pixelAudioHapticPlayer.mPlaybackExecutor = serialExecutor;
            // Close delay fixed at 5000 ms.
            pixelAudioHapticPlayer.mCloseDelayMs = 5000;
            AudioTrackStatic audioTrackStatic = new AudioTrackStatic();
            pixelAudioHapticPlayer.mPlayer = audioTrackStatic;
            // Routes the track's completion events to the player's playbackCompleteCallback.
            audioTrackStatic.mPlaybackCompleteListener = pixelAudioHapticPlayer.playbackCompleteCallback;
            pixelAudioHapticPlayer.mClientTokens = new LinkedHashMap<>();
            pixelAudioHapticPlayer.mLoadedEffects = new LinkedHashMap<>();
            pixelAudioHapticPlayer.mActiveStreams = new LinkedHashMap<>();
            // The two generator callbacks differ only in their constructor argument, 0 or 1.
            pixelAudioHapticPlayer.hapticGeneratorSessionCallback = pixelAudioHapticPlayer.new HapticGeneratorSessionCallback(0);
            pixelAudioHapticPlayer.aehHapticGeneratorSessionCallback = pixelAudioHapticPlayer.new HapticGeneratorSessionCallback(1);
            this.player = pixelAudioHapticPlayer;
            this.rthManager = new HapticsSessionManager();
            ServiceBinderMap serviceBinderMap = this.serviceBinderMap;
            PixelAudioHapticPlayerService$binder$1 serviceBinder = this.binder;
            // The map update and updateServiceBinderChangesLock run under the same mServiceBinders
            // lock, so the change notification is made while the new entry is held in place.
            synchronized (serviceBinderMap.mServiceBinders) {
                serviceBinderMap.mServiceBinders.put("com.google.android.pixelsystemservice/com.google.android.apps.pixel.vibrator.PixelAudioHapticPlayerService", serviceBinder);
                serviceBinderMap.updateServiceBinderChangesLock("com.google.android.pixelsystemservice/com.google.android.apps.pixel.vibrator.PixelAudioHapticPlayerService");
            }
            Log.i("PixelAudioHapticService", "Enabling MSDS Player...");
            // Either branch only logs and returns, so this property changes nothing except the
            // message.
            if (SystemProperties.getBoolean("persist.pixelaudiohapticplayer.msds.enabled", true)) {
                Log.i("PixelAudioHapticService", "MSDS setPlayer call skipped because pixel_msds_token_playback and pixel_msds_rth_playback flags are not enabled");
                return;
            } else {
                Log.i("PixelAudioHapticService", "MSDS setPlayer call skipped because persist.pixelaudiohapticplayer.msds.enabled is true");
                return;
            }
        }
        // Reached only when the enabling resource is false.
        Log.i("PixelAudioHapticService", "Feature disabled");
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
