/*
 * Holds a remote session binder and returns it from asBinder; it declares no calls.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.IBinder;

public final class IRealTimeHapticsSession$Stub$Proxy implements IRealTimeHapticsSession {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }
}
