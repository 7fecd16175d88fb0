/*
 * Forwards each IPixelAudioHapticPlayer binder call to the owning service's player or rthManager.
 * Both are read fresh on every call, so calls made before start() assigns them, or with the
 * feature disabled, fall back to -1, null or no action. Session creation and teardown go to
 * HapticsSessionManager; loading, playback and stream control go to PixelAudioHapticPlayer. Async
 * load, play and playFast build runnables and queue them on the player's mPlaybackExecutor, which
 * runs them one at a time. Stream ids come from mCurrentStreamIndex, incremented under mLock.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.IBinder;
import android.os.Trace;
import android.util.Log;

public final class PixelAudioHapticPlayerService$binder$1 extends IPixelAudioHapticPlayer$Stub {
    /**
     * Back-reference to the service, which builds this binder in its constructor before start()
     * runs, so player and rthManager must be looked up per call rather than captured here.
     */
    public final PixelAudioHapticPlayerService service;

    public PixelAudioHapticPlayerService$binder$1(PixelAudioHapticPlayerService pixelAudioHapticPlayerService) {
        this.service = pixelAudioHapticPlayerService;
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final IRealTimeHapticsSession createRealTimeHapticsSession(RealTimeHapticsSessionConfig realTimeHapticsSessionConfig, IBinder iBinder) {
        // Any Throwable from the manager, checked or not, is rethrown unchanged to the binder
        // caller.
        try {
            HapticsSessionManager hapticsSessionManager = this.service.rthManager;
            if (hapticsSessionManager != null) {
                Log.d("HapticsSessionManager", "createSession: config=" + realTimeHapticsSessionConfig + " token=" + iBinder);
                return hapticsSessionManager.createSession(realTimeHapticsSessionConfig, iBinder);
            }
            // Null means there is no session manager, because start() has not run or the resource
            // flag turned the feature off.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void destroyRealTimeHapticsSession(IBinder iBinder) {
        try {
            HapticsSessionManager hapticsSessionManager = this.service.rthManager;
            if (hapticsSessionManager != null) {
                Log.d("HapticsSessionManager", "destroySession: token=" + iBinder);
                hapticsSessionManager.destroySession(iBinder);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final int load(AudioHapticEffectData audioHapticEffectData, IBinder iBinder) {
        // Returns the player's load result, or -1 when no player exists.
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            return pixelAudioHapticPlayer.load(audioHapticEffectData, iBinder);
        }
        return -1;
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void loadAsync(AudioHapticEffectData audioHapticEffectData, AudioHapticLoadCallback$Stub$Proxy audioHapticLoadCallback, int callbackData, IBinder iBinder) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            // The runnable is an inner instance bound to this player and is queued rather than
            // run, so the binder thread returns at once and the outcome is reported only through
            // the callback.
            PixelAudioHapticPlayer.LoadAsyncRunnable loadTask = pixelAudioHapticPlayer.new LoadAsyncRunnable(callbackData, audioHapticEffectData, audioHapticLoadCallback, iBinder);
            pixelAudioHapticPlayer.mPlaybackExecutor.execute(loadTask);
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void pause(int streamId) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            Trace.traceBegin(8388608L, "PixelAudioHapticPlayer#pause");
            try {
                Log.i("PixelAudioHapticPlayer", "Pause Called");
                synchronized (pixelAudioHapticPlayer.mLock) {
                    // Stream lookup happens under mLock; an unknown streamId yields null and the
                    // call does nothing.
                    StreamData streamData = pixelAudioHapticPlayer.mActiveStreams.get(streamId);
                    if (streamData != null) {
                        streamData.mPlaybackInterface.getClass();
                    }
                }
            } finally {
                Trace.traceEnd(8388608L);
            }
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final int play(int effectIndex, AudioHapticPlaybackConfig audioHapticPlaybackConfig) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            int streamId;
            synchronized (pixelAudioHapticPlayer.mLock) {
                // Post-increment under mLock gives each call a distinct id: if the index is 7,
                // this play gets 7 and the next call sees 8. After Integer.MAX_VALUE the int wraps
                // to negative values.
                streamId = pixelAudioHapticPlayer.mCurrentStreamIndex++;
            }
            // Playback runs on the binder thread outside the lock; only the id reservation is
            // locked.
            return pixelAudioHapticPlayer.playWithStreamId(streamId, effectIndex, audioHapticPlaybackConfig);
        }
        return -1;
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void playAsync(int effectIndex, AudioHapticPlaybackConfig audioHapticPlaybackConfig, AudioHapticPlayCallback$Stub$Proxy audioHapticPlayCallback) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            int streamId;
            synchronized (pixelAudioHapticPlayer.mLock) {
                // The id is reserved on the caller's thread before queuing, so ids follow call
                // order even though the task runs later.
                streamId = pixelAudioHapticPlayer.mCurrentStreamIndex++;
            }
            PixelAudioHapticPlayer.PlayAsyncRunnable playTask = pixelAudioHapticPlayer.new PlayAsyncRunnable(effectIndex, streamId, audioHapticPlaybackConfig, audioHapticPlayCallback);
            pixelAudioHapticPlayer.mPlaybackExecutor.execute(playTask);
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void playFast(AudioHapticEffectData audioHapticEffectData, AudioHapticPlaybackConfig audioHapticPlaybackConfig) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            Trace.traceBegin(8388608L, "PixelAudioHapticPlayer#playFast");
            try {
                Log.i("PixelAudioHapticPlayer", "playFast Called (Asynchronous)");
                AudioTrackStatic audioTrackStatic;
                int streamId;
                PixelAudioHapticPlayer.FastPlaybackSession sessionToken;
                // Cancelling the old session, snapshotting mPlayer, reserving the id and
                // installing the new session all happen under one lock, so two concurrent playFast
                // calls cannot interleave these steps.
                synchronized (pixelAudioHapticPlayer.mLock) {
                    PixelAudioHapticPlayer.PlaybackSession playbackSession = pixelAudioHapticPlayer.mActiveSession;
                    if (playbackSession != null) {
                        // Whatever session was active is cancelled first, so mActiveSession only
                        // ever refers to the most recent playFast.
                        playbackSession.cancel();
                    }
                    audioTrackStatic = pixelAudioHapticPlayer.mPlayer;
                    streamId = pixelAudioHapticPlayer.mCurrentStreamIndex;
                    pixelAudioHapticPlayer.mCurrentStreamIndex = streamId + 1;
                    sessionToken = pixelAudioHapticPlayer.new FastPlaybackSession(streamId);
                    pixelAudioHapticPlayer.mActiveSession = sessionToken;
                }
                // The task carries the session object it was created with; a later playFast
                // replaces mActiveSession and cancels this one.
                PixelAudioHapticPlayer.PlayFastRunnable playTask = pixelAudioHapticPlayer.new PlayFastRunnable(streamId, audioTrackStatic, audioHapticEffectData, audioHapticPlaybackConfig, sessionToken);
                pixelAudioHapticPlayer.mPlaybackExecutor.execute(playTask);
            } finally {
                // traceEnd sits in finally so the trace section closes even if queuing throws.
                Trace.traceEnd(8388608L);
            }
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void release(IBinder iBinder) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            // Passes this caller's token; the service's onDestroy calls the same method with null
            // instead.
            pixelAudioHapticPlayer.release(iBinder);
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void resume(int streamId) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            Trace.traceBegin(8388608L, "PixelAudioHapticPlayer#resume");
            try {
                Log.i("PixelAudioHapticPlayer", "Resume Called");
                synchronized (pixelAudioHapticPlayer.mLock) {
                    StreamData streamData = pixelAudioHapticPlayer.mActiveStreams.get(streamId);
                    if (streamData != null) {
                        streamData.mPlaybackInterface.getClass();
                    }
                }
            } finally {
                Trace.traceEnd(8388608L);
            }
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void seek(int streamId, int position) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            Trace.traceBegin(8388608L, "PixelAudioHapticPlayer#seek");
            try {
                Log.i("PixelAudioHapticPlayer", "Seek Called");
                synchronized (pixelAudioHapticPlayer.mLock) {
                    StreamData streamData = pixelAudioHapticPlayer.mActiveStreams.get(streamId);
                    if (streamData != null) {
                        streamData.mPlaybackInterface.getClass();
                    }
                }
            } finally {
                Trace.traceEnd(8388608L);
            }
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final void stop(int streamId) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        if (pixelAudioHapticPlayer != null) {
            pixelAudioHapticPlayer.stop(streamId);
        }
    }

    @Override // com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer$Stub
    public final int unload(int effectIndex) {
        PixelAudioHapticPlayer pixelAudioHapticPlayer = this.service.player;
        // The return is -1 without a player; otherwise it is always 1, whatever unload did.
        if (pixelAudioHapticPlayer == null) {
            return -1;
        }
        pixelAudioHapticPlayer.unload(effectIndex);
        return 1;
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
