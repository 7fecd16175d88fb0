/*
 * Stand-in for Android 16's AIDL interface android.os.vibrator.IHapticChannelStream, absent from
 * SDK 35: the haptic PCM a generator session produces, read in chunks until it returns 0 or -1.
 */
package android.os.vibrator;

import android.os.IInterface;
import android.os.RemoteException;

public interface IHapticChannelStream extends IInterface {
    int read(byte[] buffer) throws RemoteException;

    void close() throws RemoteException;
}
