/*
 * Binder interface of the audio-haptic player, shared by the proxy and the stub. Effect calls take
 * an int audioHapticEffectId, load returns an int, and the async variants pass a callback object
 * for the service to call back on. Each method may throw RemoteException when the call crosses
 * processes.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPixelAudioHapticPlayer extends IInterface
{
    // Real-time haptics session APIs
    public IRealTimeHapticsSession createRealTimeHapticsSession(
            RealTimeHapticsSessionConfig sessionConfig,
            IBinder token) throws RemoteException;

    /**
     * The callback binder names the session to end, as passed when it was created.
     */
    public void destroyRealTimeHapticsSession(IBinder callback) throws RemoteException;

    // AudioHaptic sync APIs
    public int load(AudioHapticEffectData audioHapticEffectData, IBinder token)
            throws RemoteException;

    public int unload(int audioHapticEffectId) throws RemoteException;

    public int play(int audioHapticEffectId, AudioHapticPlaybackConfig audioHapticPlaybackConfig)
            throws RemoteException;

    /**
     * Takes effect data and playback config together, with no separate load step and no returned
     * value.
     */
    public void playFast(AudioHapticEffectData audioHapticEffectData,
            AudioHapticPlaybackConfig audioHapticPlaybackConfig) throws RemoteException;

    public void stop(int audioHapticEffectId) throws RemoteException;

    public void pause(int audioHapticEffectId) throws RemoteException;

    public void resume(int audioHapticEffectId) throws RemoteException;

    public void seek(int audioHapticEffectId, int milliseconds) throws RemoteException;

    public void release(IBinder token) throws RemoteException;

    // AudioHaptic async APIs
    public void loadAsync(AudioHapticEffectData audioHapticEffectData,
            AudioHapticLoadCallback$Stub$Proxy loadCallback, int requestId, IBinder token)
            throws RemoteException;

    public void playAsync(
            int audioHapticEffectId,
            AudioHapticPlaybackConfig playbackConfig,
            AudioHapticPlayCallback$Stub$Proxy playCallback) throws RemoteException;

}
