/*
 * Acts as the IVibratorController binder that a vibrator control service calls for vibration
 * parameters. The constructor registers this object with the service by a raw transaction, then
 * fetches the tracer. Request code 1 filters the current parameters by the requested type mask and
 * returns the matches to the service. It then fills and reports the tracer's atom from the
 * tracer's latest state record. Remote errors pass through ignoreOrRethrowExceptions.
 */
package com.google.android.haptics;

import android.frameworks.stats.VendorAtom;
import android.frameworks.stats.VendorAtomValue;
import android.frameworks.vibrator.IVibratorControlService;
import android.frameworks.vibrator.IVibratorControlService.Stub.Proxy;
import android.frameworks.vibrator.IVibratorController;
import android.frameworks.vibrator.VibrationParam;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.internal.protolog.ProtoLog;
import com.google.android.haptics.detector.State;
import com.google.android.haptics.detector.StateEnum$IntensityType;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class PixelVibrationController extends Binder implements IVibratorController {
    public static final int[] SUPPORTED_SCALE_TYPES = {4, 1, 2};
    public final AdaptiveHapticsTracer mAdaptiveHapticsTracer;
    /**
     * These parameters are read on every request without copying; null is handled the same as an
     * empty set.
     */
    public VibrationParam[] mParams;
    public final IVibratorControlService mVibratorControlService;

    /**
     * A null service is only logged, so the object is still built but never registered.
     */
    public PixelVibrationController(IVibratorControlService vibratorControlService, Supplier supplierAdaptiveHapticsTracer) {
        markVintfStability();
        attachInterface(this, IVibratorController.DESCRIPTOR);
        this.mVibratorControlService = vibratorControlService;
        if (vibratorControlService == null) {
            ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "VibratorControlService is null.", new Object[0]);
        } else {
            try {
                // One-way registerVibratorController call to the service.
                android.frameworks.vibrator.IVibratorControlService.Stub.Proxy proxy = (android.frameworks.vibrator.IVibratorControlService.Stub.Proxy) vibratorControlService;
                Parcel data = Parcel.obtain(proxy.mRemote);
                try {
                    data.writeInterfaceToken(IVibratorControlService.DESCRIPTOR);
                    data.writeStrongInterface(this);
                    // A false result from transact becomes a RemoteException, which the catch
                    // below handles.
                    if (!proxy.mRemote.transact(1, data, null, 1)) {
                        throw new RemoteException("Method registerVibratorController is unimplemented.");
                    }
                } finally {
                    data.recycle();
                }
            } catch (RemoteException e) {
                ignoreOrRethrowExceptions(e);
            }
        }
        this.mAdaptiveHapticsTracer = (AdaptiveHapticsTracer) supplierAdaptiveHapticsTracer.get();
    }

    /**
     * DeadObjectException is logged and dropped because the remote process is gone. Any other
     * RemoteException escapes as a RuntimeException from the constructor or onTransact.
     */
    public static void ignoreOrRethrowExceptions(RemoteException e) {
        if (e instanceof DeadObjectException) {
            ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "System process is dead; ignore", new Object[0]);
        } else {
            e.rethrowAsRuntimeException();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final String getTransactionName(int transactionCode) {
        if (transactionCode == 1) {
            return "requestVibrationParams";
        }
        switch (transactionCode) {
            case 16777214:
                return "getInterfaceHash";
            case 16777215:
                return "getInterfaceVersion";
            default:
                return null;
        }
    }

    @Override
    public final int getMaxTransactionId() {
        return 16777214;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IVibratorController.DESCRIPTOR;
        // The interface token is checked for codes 1 through 16777215, which leaves out the
        // descriptor query below; a wrong token makes enforceInterface throw SecurityException.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // The descriptor query is answered with the descriptor alone, with no exception header.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        // The version query answers 0 and the hash query answers a null string, each after the
        // no-exception header.
        if (code == 16777215) {
            reply.writeNoException();
            reply.writeInt(0);
            return true;
        }
        if (code == 16777214) {
            reply.writeNoException();
            reply.writeString(null);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Reads the request in order: type mask, deadline, callback binder; enforceNoDataAvail
        // rejects any trailing bytes, and the deadline is only logged.
        int typeMask = data.readInt();
        long deadlineElapsedRealtimeMilli = data.readLong();
        IBinder callbackBinder = data.readStrongBinder();
        data.enforceNoDataAvail();
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Request params from server: typesMask=%d, deadlineElapsedRealtimeMilli=%d", Integer.valueOf(typeMask), Long.valueOf(deadlineElapsedRealtimeMilli));
        ArrayList arrayList = new ArrayList();
        VibrationParam[] params = this.mParams;
        if (params != null) {
            int length = params.length;
            int i = 0;
            while (i < length) {
                VibrationParam p = params[i];
                // A parameter is kept when its scale exists and shares any bit with the request
                // mask: with mask 3, typesMask 2 matches (2 & 3 = 2) and typesMask 4 does not (4 &
                // 3 = 0).
                if (p.getScale() != null && (p.getScale().typesMask & typeMask) != 0) {
                    arrayList.add(p);
                }
                i++;
            }
        }
        VibrationParam[] vibrationParamArr = (VibrationParam[]) arrayList.toArray(new IntFunction() {
            @Override
            public final Object apply(int size) {
                return new VibrationParam[size];
            }
        });
        // hasUpdate is true only when at least one parameter matched; it is recorded in the atom
        // and is not sent to the service.
        boolean hasUpdate = vibrationParamArr.length > 0;
        try {
            ((android.frameworks.vibrator.IVibratorControlService.Stub.Proxy) this.mVibratorControlService).onRequestVibrationParamsComplete(callbackBinder, vibrationParamArr);
        } catch (RemoteException e) {
            ignoreOrRethrowExceptions(e);
        }
        AdaptiveHapticsTracer tracer = this.mAdaptiveHapticsTracer;
        // The tracer's single atom object is overwritten in place on every request before it is
        // reported.
        VendorAtom adaptiveHapticsBundle = tracer.mAdjustedIntensityAtom;
        // This is wall-clock seconds, narrowed to int. The elapsed fields below subtract the
        // tracer's last change time from it, e.g. 1000 minus 940 gives 60.
        int nowSec = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        AdaptiveHapticsTracer$StateRecord record;
        // With an empty history the tracer's DEFAULT_STATE_RECORD is used, so there is always a
        // record to read.
        if (tracer.mStateHistory.isEmpty()) {
            record = AdaptiveHapticsTracer.DEFAULT_STATE_RECORD;
        } else {
            record = (AdaptiveHapticsTracer$StateRecord) tracer.mStateHistory.getLast();
        }
        StateEnum$IntensityType intensity = record.mIntensity;
        State state = record.mState;
        // Enum fields are reported as ordinal + 1, or 0 for an unexpected ordinal.
        int intensityOrdinal = intensity.ordinal();
        int capoOrdinal = state.mCapoType.ordinal();
        int volumeOrdinal = state.mVolumeType.ordinal();
        int lightOrdinal = state.mLightType.ordinal();
        int pocketOrdinal = state.mPocketType.ordinal();
        adaptiveHapticsBundle.values[0] = VendorAtomValue.intValue(typeMask);
        adaptiveHapticsBundle.values[1] = new VendorAtomValue(4, Boolean.valueOf(hasUpdate));
        // For example, capo ordinal 0 is written as 1 and ordinal 2 as 3, and any ordinal of 3 or
        // more becomes 0; intensity accepts ordinals 0 to 3 and light 0 to 4.
        adaptiveHapticsBundle.values[2] = VendorAtomValue.intValue(intensityOrdinal < 4 ? intensityOrdinal + 1 : 0);
        adaptiveHapticsBundle.values[3] = VendorAtomValue.intValue(capoOrdinal < 3 ? capoOrdinal + 1 : 0);
        adaptiveHapticsBundle.values[4] = VendorAtomValue.intValue(nowSec - tracer.mCapoEventChangedTimestampSec);
        adaptiveHapticsBundle.values[5] = VendorAtomValue.intValue(volumeOrdinal < 3 ? volumeOrdinal + 1 : 0);
        adaptiveHapticsBundle.values[6] = VendorAtomValue.intValue(nowSec - tracer.mAmbientVolumeEventChangedTimestampSec);
        adaptiveHapticsBundle.values[7] = VendorAtomValue.intValue(lightOrdinal < 5 ? lightOrdinal + 1 : 0);
        adaptiveHapticsBundle.values[8] = VendorAtomValue.intValue(nowSec - tracer.mAmbientLightEventChangedTimestampSec);
        adaptiveHapticsBundle.values[9] = VendorAtomValue.intValue(pocketOrdinal < 3 ? pocketOrdinal + 1 : 0);
        adaptiveHapticsBundle.values[10] = VendorAtomValue.intValue(nowSec - tracer.mPocketEventChangedTimestampSec);
        // This is reached unless the service call threw a non-dead-process error, so a dead
        // service still produces a report.
        tracer.reportAtom(adaptiveHapticsBundle);
        return true;
    }
}
