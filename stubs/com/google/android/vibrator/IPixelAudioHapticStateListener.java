/*
 * Stand-in for the vibrator HAL's AIDL interface
 * com.google.android.vibrator.IPixelAudioHapticStateListener, a vendor interface that no registry
 * serves: the controller tells the listener when external (closed-loop) control turns on or off.
 * Code 1 carries onSetExternalControl(boolean), as the player's own onTransact reads it.
 */
package com.google.android.vibrator;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPixelAudioHapticStateListener extends IInterface {
    String DESCRIPTOR = "com.google.android.vibrator.IPixelAudioHapticStateListener";

    int getInterfaceVersion() throws RemoteException;

    String getInterfaceHash() throws RemoteException;

    void onSetExternalControl(boolean isEnabled) throws RemoteException;
}
