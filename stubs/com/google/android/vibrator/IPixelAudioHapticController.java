/*
 * Stand-in for the vibrator HAL's AIDL interface
 * com.google.android.vibrator.IPixelAudioHapticController (instance "<descriptor>/default"), a
 * vendor interface that no registry serves. Only the calls the audio-haptic player makes are
 * declared; asInterface returns a controller that lives in this process, as the host's stand-in
 * does, and null for any other binder.
 */
package com.google.android.vibrator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPixelAudioHapticController extends IInterface {
    String DESCRIPTOR = "com.google.android.vibrator.IPixelAudioHapticController";

    void registerStateListener(IPixelAudioHapticStateListener listener) throws RemoteException;

    void enableClosedLoop(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements IPixelAudioHapticController {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IPixelAudioHapticController asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPixelAudioHapticController ? (IPixelAudioHapticController) local : null;
        }
    }
}
