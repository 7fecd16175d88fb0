/*
 * Client side of the player interface: each method writes the interface descriptor and its
 * arguments into a request Parcel, sends it over mRemote with a fixed transaction code, and reads
 * the reply. Every call obtains a request and a reply Parcel and recycles both in a finally block,
 * even when the transaction or the reply's exception check throws. Arguments are written in
 * exactly the order the stub's onTransact reads them, and the codes here must match its switch
 * cases. mRemote must be set before any call, which asInterface does right after construction.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class IPixelAudioHapticPlayer$Stub$Proxy implements IPixelAudioHapticPlayer {
    /**
     * Binder of the remote service that every call transacts on; asBinder hands back this same
     * object, so the proxy and its binder are interchangeable to callers.
     */
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final IRealTimeHapticsSession createRealTimeHapticsSession(RealTimeHapticsSessionConfig sessionConfig, IBinder callback) throws RemoteException {
        // The request Parcel is obtained for mRemote and the reply is a plain pooled Parcel;
        // neither may be used after the finally block recycles it.
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        IRealTimeHapticsSession session;
        try {
            // The stub checks this descriptor before reading anything, so a request sent to a
            // binder of another interface is rejected there.
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            // writeTypedObject writes a presence marker first, so a null config arrives at the
            // stub as null rather than failing here.
            data.writeTypedObject(sessionConfig, 0);
            data.writeStrongBinder(callback);
            // Code 12 selects the session case in the stub; flags 0 makes this a blocking call
            // that returns only after the service has filled the reply.
            this.mRemote.transact(12, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, so nothing is read from a
            // failed reply.
            reply.readException();
            IBinder sessionBinder = reply.readStrongBinder();
            // The service may send back no binder, in which case the caller gets null.
            if(sessionBinder == null) {
                session = null;
            } else {
                IInterface localInterface = sessionBinder.queryLocalInterface("com.google.android.apps.pixel.vibrator.IRealTimeHapticsSession");
                IRealTimeHapticsSession result;
                // When the session object lives in this process, it is returned directly and later
                // calls on it skip the binder.
                if(localInterface != null && localInterface instanceof IRealTimeHapticsSession) {
                    result = (IRealTimeHapticsSession)localInterface;
                } else {
                    // Otherwise the binder is wrapped in a session proxy that holds it for later
                    // transactions.
                    result = new IRealTimeHapticsSession$Stub$Proxy();
                    ((IRealTimeHapticsSession$Stub$Proxy)result).mRemote = sessionBinder;
                }

                session = result;
            }
        } finally {
            reply.recycle();
            data.recycle();
        }

        return session;
    }

    @Override
    public final void destroyRealTimeHapticsSession(IBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeStrongBinder(callback);
            // Code 13 ends the session tied to the given callback binder; the reply carries only
            // the exception status.
            this.mRemote.transact(13, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int load(AudioHapticEffectData audioHapticEffectData, IBinder token) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        int effectId;
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeTypedObject(audioHapticEffectData, 0);
            data.writeStrongBinder(token);
            // Code 1; the stub writes the exception status first and then the int that is read on
            // the next line.
            this.mRemote.transact(1, data, reply, 0);
            reply.readException();
            effectId = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return effectId;
    }

    @Override
    public final void loadAsync(AudioHapticEffectData audioHapticEffectData, AudioHapticLoadCallback$Stub$Proxy loadCallback, int requestId, IBinder token) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeTypedObject(audioHapticEffectData, 0);
            // writeStrongInterface sends the callback's binder, or null when no callback is given,
            // which the stub turns back into a null callback.
            data.writeStrongInterface(loadCallback);
            data.writeInt(requestId);
            data.writeStrongBinder(token);
            // Code 2; the stub reads effect data, callback, requestId and token in that order, so
            // the writes above must keep it.
            this.mRemote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void pause(int audioHapticEffectId) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeInt(audioHapticEffectId);
            // Code 8; the reply holds only the exception status.
            this.mRemote.transact(8, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int play(int audioHapticEffectId, AudioHapticPlaybackConfig audioHapticPlaybackConfig) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        int result;
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeInt(audioHapticEffectId);
            data.writeTypedObject(audioHapticPlaybackConfig, 0);
            // Code 4; the int read back below is whatever the service's play returned.
            mRemote.transact(4, data, reply, 0);
            reply.readException();
            result = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public final void playAsync(int audioHapticEffectId, AudioHapticPlaybackConfig playbackConfig, AudioHapticPlayCallback$Stub$Proxy playCallback) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeInt(audioHapticEffectId);
            data.writeTypedObject(playbackConfig, 0);
            data.writeStrongInterface(playCallback);
            // Code 5; the callback is written after the config, matching the stub's read order.
            this.mRemote.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void playFast(AudioHapticEffectData audioHapticEffectData, AudioHapticPlaybackConfig audioHapticPlaybackConfig) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeTypedObject(audioHapticEffectData, 0);
            data.writeTypedObject(audioHapticPlaybackConfig, 0);
            // Code 6 sends both objects in one transaction and returns nothing besides the
            // exception status.
            this.mRemote.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void release(IBinder token) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeStrongBinder(token);
            // Code 11 passes the token binder itself, so the service can tell which caller's token
            // it receives.
            this.mRemote.transact(11, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void resume(int audioHapticEffectId) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeInt(audioHapticEffectId);
            // Code 9; the reply holds only the exception status.
            this.mRemote.transact(9, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void seek(int audioHapticEffectId, int milliseconds) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeInt(audioHapticEffectId);
            // The position goes after the effect id; the stub reads the two ints in this order, so
            // swapping them would swap their meaning.
            data.writeInt(milliseconds);
            mRemote.transact(10, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void stop(int audioHapticEffectId) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeInt(audioHapticEffectId);
            // Code 7; the reply holds only the exception status.
            mRemote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int unload(int audioHapticEffectId) throws RemoteException {
        Parcel data = Parcel.obtain(this.mRemote);
        Parcel reply = Parcel.obtain();
        int result;
        try {
            data.writeInterfaceToken("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
            data.writeInt(audioHapticEffectId);
            // Code 3; the int read below is the service's unload result.
            mRemote.transact(3, data, reply, 0);
            reply.readException();
            result = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
