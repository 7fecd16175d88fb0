/*
 * Carries context-based haptic scaling between this process and a vibrator control service. The
 * constructor registers this controller with the service and takes the tracer from a supplier.
 * IntensityAdjuster fills mParams and pushes them to the service. When the service calls
 * requestVibrationParams, the stored params whose mask overlaps the requested types are answered
 * back. Each request is then logged as a VendorAtom built from the tracer's latest state record
 * and event timestamps. Remote failures go through ignoreOrRethrowExceptions, which swallows only
 * a dead system process.
 */
package com.google.android.haptics;

import android.frameworks.stats.VendorAtom;
import android.frameworks.stats.VendorAtomValue;
import android.frameworks.vibrator.IVibratorControlService;
import android.frameworks.vibrator.VibrationParam;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.protolog.ProtoLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Implementation of IVibratorController
 *
 * This service allows scaling of haptic effects depending on context.
 */
public final class PixelVibratorController extends
        android.frameworks.vibrator.IVibratorController.Stub {

    // ScaleParam type masks that receive adaptive scaling.
    public static final int[] SUPPORTED_SCALE_TYPES =
            new int[] {4, 1, 2};

    /**
     * Shared with the code that fills the atom and its state history; logAtom reads it on every
     * request.
     */
    public final AdaptiveHapticsTracer mAdaptiveHapticsTracer;

    /**
     * Written by IntensityAdjuster, with one entry per supported scale type, and set back to null
     * when the params are cleared; a null value here makes every request answer an empty array.
     */
    public VibrationParam[] mParams;
    public final IVibratorControlService mVibratorControlService;

    public PixelVibratorController(IVibratorControlService vibratorControlService,
            Supplier<AdaptiveHapticsTracer> adaptiveHapticsTracerSupplier) {
        mVibratorControlService = vibratorControlService;
        if (mVibratorControlService == null) {
            ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "VibratorControlService is null.");
        } else {
            try {
                // Registration lets the service call requestVibrationParams on this object later;
                // a dead service is only logged, while any other remote failure escapes the
                // constructor as a runtime exception.
                mVibratorControlService.registerVibratorController(this);
            } catch (RemoteException e) {
                ignoreOrRethrowExceptions(e);
            }
        }

        mAdaptiveHapticsTracer = adaptiveHapticsTracerSupplier.get();
    }

    @Override
    public void requestVibrationParams(int typesMask, long deadlineElapsedRealtimeMilli,
            IBinder vibrationToken) {
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE,
                "Request params from server: typesMask=%d, deadlineElapsedRealtimeMilli=%d",
                typesMask, deadlineElapsedRealtimeMilli);

        VibrationParam[] params;
        // Get a copy list of the suggested params.
        List<VibrationParam> bufferParams = new ArrayList<>();

        // The filter keeps a param only when its scale mask shares a bit with the request, for
        // example a request mask of 2 against stored masks {4, 1, 2} keeps only the entry with
        // mask 2.
        if (mParams != null) {
            for (VibrationParam param : mParams) {
                if (param.getScale() != null
                        && ((param.getScale().typesMask & typesMask) != 0)) {
                    bufferParams.add(param);
                }
            }
        }

        // Copy VibrationParam[] array from ArrayList<VibrationParam> list.
        params = bufferParams.toArray(VibrationParam[]::new);
        // The value is true only if at least one stored param matched the requested types.
        boolean isAdaptiveHapticsApplied = params.length > 0;

        try {
            // The service always gets an answer for the token, even an empty array, so the request
            // is completed either way.
            mVibratorControlService.onRequestVibrationParamsComplete(vibrationToken, params);
        } catch (RemoteException e) {
            ignoreOrRethrowExceptions(e);
        }
        // Reached after a successful reply or a swallowed dead-object failure; any other remote
        // exception is rethrown before logging.
        logAtom(typesMask, isAdaptiveHapticsApplied);
    }

    @Override
    public int getInterfaceVersion() {
        return 0;
    }

    @Override
    public String getInterfaceHash() {
        return null;
    }

    /**
     * The method fills the tracer's single shared atom in place, overwriting all eleven slots
     * before each report, so the slot layout below must match the atom definition.
     */
    private void logAtom(int typesMask, boolean isAdaptiveHapticsApplied) {
        int currentTimestampSecond = (int) (System.currentTimeMillis() / 1000);
        AdaptiveHapticsTracer.StateRecord stateRecord;
        // An empty history falls back to the default record, so the enum slots still get values
        // before any state was recorded.
        if (mAdaptiveHapticsTracer.mStateHistory.isEmpty()) {
            stateRecord = AdaptiveHapticsTracer.DEFAULT_STATE_RECORD;
        } else {
            stateRecord = (AdaptiveHapticsTracer.StateRecord)
                    mAdaptiveHapticsTracer.mStateHistory.getLast();
        }

        // Record the []: <type>=[location]
        // [0]: Typed mask for the different scene applied.
        // [1]: Whether the adaptive haptics has been applied or not.
        // [2]: Intensity event.
        // [3]: Capo event.
        // [4]: Delta(seconds) between state detected and state scheduled.
        // [5]: Volume event.
        // [6]: Delta(seconds) between state detected and state scheduled.
        // [7]: Light event.
        // [8]: Delta(seconds) between state detected and state scheduled.
        // [9]: Pocket event.
        // [10]: Delta(seconds) between state detected and state scheduled.
        VendorAtom adjustedIntensityAtom = mAdaptiveHapticsTracer.mAdjustedIntensityAtom;
        adjustedIntensityAtom.values[0] = VendorAtomValue.intValue(typesMask);
        adjustedIntensityAtom.values[1] = VendorAtomValue.boolValue(isAdaptiveHapticsApplied);
        adjustedIntensityAtom.values[2] =
                VendorAtomValue.intValue(toAtomEnumValue(stateRecord.mIntensity.ordinal(), 4));
        adjustedIntensityAtom.values[3] =
                VendorAtomValue.intValue(toAtomEnumValue(stateRecord.mState.mCapoType.ordinal(), 3));
        // Each delta is whole seconds since the tracer last stamped that event type. For example,
        // 1000 s now and a stored 940 s give 60.
        adjustedIntensityAtom.values[4] = VendorAtomValue.intValue(currentTimestampSecond
                - mAdaptiveHapticsTracer.mCapoEventChangedTimestampSec);
        adjustedIntensityAtom.values[5] =
                VendorAtomValue.intValue(toAtomEnumValue(stateRecord.mState.mVolumeType.ordinal(), 3));
        adjustedIntensityAtom.values[6] = VendorAtomValue.intValue(currentTimestampSecond
                - mAdaptiveHapticsTracer.mAmbientVolumeEventChangedTimestampSec);
        adjustedIntensityAtom.values[7] =
                VendorAtomValue.intValue(toAtomEnumValue(stateRecord.mState.mLightType.ordinal(), 5));
        adjustedIntensityAtom.values[8] = VendorAtomValue.intValue(currentTimestampSecond
                - mAdaptiveHapticsTracer.mAmbientLightEventChangedTimestampSec);
        adjustedIntensityAtom.values[9] =
                VendorAtomValue.intValue(toAtomEnumValue(stateRecord.mState.mPocketType.ordinal(), 3));
        adjustedIntensityAtom.values[10] = VendorAtomValue.intValue(currentTimestampSecond
                - mAdaptiveHapticsTracer.mPocketEventChangedTimestampSec);

        mAdaptiveHapticsTracer.reportAtom(adjustedIntensityAtom);
    }

    // Atom values are the ordinal shifted by one; ordinals from knownCount on map to 0.
    private static int toAtomEnumValue(int ordinal, int knownCount) {
        // For example, ordinal 2 with knownCount 3 becomes 3, and ordinal 3 becomes 0.
        return ordinal < knownCount ? ordinal + 1 : 0;
    }

    /**
     * Dead-object failures are logged and dropped so callers keep going; every other
     * RemoteException becomes an unchecked exception.
     */
    public static void ignoreOrRethrowExceptions(RemoteException e) {
        if (e instanceof DeadObjectException) {
            ProtoLog.e(ProtoLogGroup.HAPTICS_ERROR, "System process is dead; ignore");
        } else {
            e.rethrowAsRuntimeException();
        }
    }
}
