package com.google.android.apps.pixel.vibrator;

import android.os.RemoteException;
import android.os.vibrator.HapticGeneratorSession;
import android.os.vibrator.IHapticGeneratorSessionCallback;

/**
 * The call Android 16's IVibratorManagerService adds and SDK 35's lacks. The player takes it from
 * the local interface of the vibrator manager's binder; where that binder offers none, no session
 * starts.
 */
public interface HapticGeneratorSessionStarter {
    void startHapticGeneratorSession(int id, HapticGeneratorSession.Config config,
            IHapticGeneratorSessionCallback callback) throws RemoteException;
}
