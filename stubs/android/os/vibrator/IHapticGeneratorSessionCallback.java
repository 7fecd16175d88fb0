/*
 * Stand-in for Android 16's AIDL interface android.os.vibrator.IHapticGeneratorSessionCallback,
 * absent from SDK 35: the vibrator manager reports the session it opened, or an error code. The
 * Stub serves callers in the same process only.
 */
package android.os.vibrator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHapticGeneratorSessionCallback extends IInterface {
    String DESCRIPTOR = "android.os.vibrator.IHapticGeneratorSessionCallback";

    void onSessionStarted(IHapticGeneratorSession session) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements IHapticGeneratorSessionCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
