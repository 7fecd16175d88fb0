/*
 * Stand-in for Android 16's AIDL interface android.os.vibrator.IHapticGeneratorSession, absent
 * from SDK 35: a session the vibrator manager opens that turns a vibration effect into a stream
 * of haptic PCM. Only the calls the audio-haptic player makes are declared.
 */
package android.os.vibrator;

import android.os.IInterface;
import android.os.RemoteException;
import android.os.VibrationEffect;

public interface IHapticGeneratorSession extends IInterface {
    IHapticChannelStream generateHapticChannelStream(VibrationEffect effect) throws RemoteException;

    void close() throws RemoteException;
}
