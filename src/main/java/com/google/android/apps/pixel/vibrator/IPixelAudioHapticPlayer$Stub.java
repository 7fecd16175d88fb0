/*
 * Service side of the player interface: a concrete subclass provides the player methods, and
 * onTransact unpacks each incoming request by transaction code, calls the matching method, and
 * writes the reply. Code 1 is load, then 2 loadAsync, 3 unload, 4 play, 5 playAsync, 6 playFast, 7
 * stop, 8 pause, 9 resume, 10 seek, 11 release, 12 createRealTimeHapticsSession and 13
 * destroyRealTimeHapticsSession. asInterface gives callers this object in-process or a proxy
 * across processes, and each case reads arguments in the order the proxy writes them.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IPixelAudioHapticPlayer$Stub extends Binder implements IPixelAudioHapticPlayer {
    public IPixelAudioHapticPlayer$Stub() {
        // Registering the descriptor lets queryLocalInterface on this binder return this object,
        // which asInterface relies on to skip the proxy in-process.
        attachInterface(this, "com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
    }

    /**
     * An object living in this process is returned as is; any other binder is wrapped in a proxy.
     */
    public static IPixelAudioHapticPlayer asInterface(IBinder binder) {
        // A missing binder maps to a null interface instead of a proxy around null.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
        // The lookup is by descriptor string, so only an object attached in this process by the
        // constructor matches.
        if (localInterface instanceof IPixelAudioHapticPlayer) {
            return (IPixelAudioHapticPlayer) localInterface;
        }
        IPixelAudioHapticPlayer$Stub$Proxy proxy = new IPixelAudioHapticPlayer$Stub$Proxy();
        proxy.mRemote = binder;
        return proxy;
    }

    @Override
    public final IBinder asBinder() {
        // The stub is itself the binder, so handing it out passes the service object directly.
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only codes 1 to 0xFFFFFF, the range for user-defined calls, must carry the descriptor;
        // system codes outside it skip the check and fall through to the superclass.
        if(code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface("com.google.android.apps.pixel.vibrator.IPixelAudioHapticPlayer");
        }

        // Callbacks start as null so a request whose callback binder is null reaches the
        // implementation with a null callback.
        AudioHapticPlayCallback$Stub$Proxy playCallback = null;
        AudioHapticLoadCallback$Stub$Proxy loadCallback = null;
        IRealTimeHapticsSession session;
        AudioHapticPlaybackConfig playbackConfig;
        IBinder binder;
        IInterface localInterface;
        AudioHapticEffectData effectData;
        int effectId;
        int result;
        switch(code) {
            case 1:  // load
                // Returns null when the proxy wrote the null marker, so implementations must
                // accept null effect data.
                effectData = (AudioHapticEffectData)data.readTypedObject(AudioHapticEffectData.CREATOR);
                binder = data.readStrongBinder();
                // Rejects the request if unread bytes remain, so the reads above must consume
                // exactly what the proxy wrote.
                data.enforceNoDataAvail();
                result = this.load(effectData, binder);
                // The status goes before the result because the proxy calls readException before
                // readInt.
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 2:  // loadAsync
                effectData = (AudioHapticEffectData)data.readTypedObject(AudioHapticEffectData.CREATOR);
                binder = data.readStrongBinder();
                // A null callback binder skips wrapping and leaves the callback null.
                if(binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.android.apps.pixel.vibrator.AudioHapticLoadCallback");
                    // An in-process object of the callback proxy type is used as is; any other
                    // binder gets a new proxy around it.
                    if(localInterface != null && localInterface instanceof AudioHapticLoadCallback$Stub$Proxy) {
                        loadCallback = (AudioHapticLoadCallback$Stub$Proxy)localInterface;
                    } else {
                        loadCallback = new AudioHapticLoadCallback$Stub$Proxy();
                        loadCallback.mRemote = binder;
                    }
                }

                // The request id and token come after the callback, matching the proxy's write
                // order.
                int requestId = data.readInt();
                IBinder token = data.readStrongBinder();
                data.enforceNoDataAvail();
                this.loadAsync(effectData, loadCallback, requestId, token);
                reply.writeNoException();
                return true;
            case 3:  // unload
                effectId = data.readInt();
                data.enforceNoDataAvail();
                result = this.unload(effectId);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 4:  // play
                effectId = data.readInt();
                // The effect id is read before the config, so the proxy must write them in the
                // same order.
                playbackConfig = (AudioHapticPlaybackConfig)data.readTypedObject(AudioHapticPlaybackConfig.CREATOR);
                data.enforceNoDataAvail();
                result = this.play(effectId, playbackConfig);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 5:  // playAsync
                effectId = data.readInt();
                playbackConfig = (AudioHapticPlaybackConfig)data.readTypedObject(AudioHapticPlaybackConfig.CREATOR);
                // The callback binder is the last field of this request, after the id and the
                // config.
                binder = data.readStrongBinder();
                if(binder != null) {
                    localInterface = binder.queryLocalInterface("com.google.android.apps.pixel.vibrator.AudioHapticPlayCallback");
                    if(localInterface != null && localInterface instanceof AudioHapticPlayCallback$Stub$Proxy) {
                        playCallback = (AudioHapticPlayCallback$Stub$Proxy)localInterface;
                    } else {
                        playCallback = new AudioHapticPlayCallback$Stub$Proxy();
                        playCallback.mRemote = binder;
                    }
                }

                data.enforceNoDataAvail();
                this.playAsync(effectId, playbackConfig, playCallback);
                reply.writeNoException();
                return true;
            case 6:  // playFast
                effectData = (AudioHapticEffectData)data.readTypedObject(AudioHapticEffectData.CREATOR);
                playbackConfig = (AudioHapticPlaybackConfig)data.readTypedObject(AudioHapticPlaybackConfig.CREATOR);
                data.enforceNoDataAvail();
                this.playFast(effectData, playbackConfig);
                reply.writeNoException();
                return true;
            case 7:  // stop
                effectId = data.readInt();
                data.enforceNoDataAvail();
                this.stop(effectId);
                reply.writeNoException();
                return true;
            case 8:  // pause
                effectId = data.readInt();
                data.enforceNoDataAvail();
                this.pause(effectId);
                reply.writeNoException();
                return true;
            case 9:  // resume
                effectId = data.readInt();
                data.enforceNoDataAvail();
                this.resume(effectId);
                reply.writeNoException();
                return true;
            case 10:  // seek
                effectId = data.readInt();
                // The second int is the seek position, read after the effect id as the proxy
                // writes it.
                int milliseconds = data.readInt();
                data.enforceNoDataAvail();
                this.seek(effectId, milliseconds);
                reply.writeNoException();
                return true;
            case 11:  // release
                binder = data.readStrongBinder();
                data.enforceNoDataAvail();
                this.release(binder);
                reply.writeNoException();
                return true;
            case 12:  // createRealTimeHapticsSession
                RealTimeHapticsSessionConfig sessionConfig = (RealTimeHapticsSessionConfig)data.readTypedObject(RealTimeHapticsSessionConfig.CREATOR);
                binder = data.readStrongBinder();
                data.enforceNoDataAvail();
                session = this.createRealTimeHapticsSession(sessionConfig, binder);
                reply.writeNoException();
                // A null session writes a null binder, which the proxy turns back into a null
                // result.
                reply.writeStrongInterface(session);
                return true;
            case 13:  // destroyRealTimeHapticsSession
                binder = data.readStrongBinder();
                data.enforceNoDataAvail();
                this.destroyRealTimeHapticsSession(binder);
                reply.writeNoException();
                return true;
        }

        // Unmatched codes go to Binder, which handles the standard system transactions and reports
        // others as not handled.
        return super.onTransact(code, data, reply, flags);
    }
}
