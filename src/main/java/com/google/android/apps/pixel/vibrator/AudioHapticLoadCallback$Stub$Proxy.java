/*
 * Client-side proxy for AudioHapticLoadCallback that holds the remote Binder and returns it from
 * asBinder.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.IBinder;
import android.os.IInterface;

public final class AudioHapticLoadCallback$Stub$Proxy implements AudioHapticLoadCallback {

    public IBinder mRemote;

    @Override
    public IBinder asBinder() {
        return mRemote;
    }
}
