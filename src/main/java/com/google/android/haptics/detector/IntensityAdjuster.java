/*
 * Turns a chosen intensity type into vibration scale params and pushes them to the vibrator
 * control service through the shared PixelVibratorController. A nonzero scale fills the
 * controller's mParams with one param per supported scale type and sends them. Any other case
 * clears those types on the service and nulls mParams. Those stored params are what the controller
 * later answers when the service requests params.
 */
package com.google.android.haptics.detector;

import android.frameworks.vibrator.IVibratorControlService;
import android.frameworks.vibrator.ScaleParam;
import android.frameworks.vibrator.VibrationParam;
import android.os.RemoteException;

import com.android.internal.protolog.ProtoLog;
import com.google.android.haptics.PixelVibratorController;
import com.google.android.haptics.ProtoLogGroup;

/**
 * Adjust the intensity to the feedback.
 */
public final class IntensityAdjuster {

    public PixelVibratorController mVibratorController;

    public StateEnum$IntensityType mCurrentIntensity;

    /**
     * The method needs mVibratorController set before it is called, because its service and params
     * are read without a null check on the controller.
     */
    public final void sendIntensityToService(StateEnum$IntensityType type) {
        PixelVibratorController thisVibratorController = mVibratorController;
        float percentage;
        // Intensity types map to configured scale values; any other type clears the params.
        switch (type.ordinal()) {
            // Ordinals 1, 2 and 3 read the high, medium and low intensity config values; any other
            // ordinal leads to clearing.
            case 1:
                percentage = StateDetectorConfig.getFloat(StateDetectorConfig.HIGH_INTENSITY);
                break;
            case 2:
                percentage = StateDetectorConfig.getFloat(StateDetectorConfig.MEDIUM_INTENSITY);
                break;
            case 3:
                percentage = StateDetectorConfig.getFloat(StateDetectorConfig.LOW_INTENSITY);
                break;
            default:
                percentage = 0;
                break;
        }

        int[] scale_types = PixelVibratorController.SUPPORTED_SCALE_TYPES;
        IVibratorControlService thisControlService = thisVibratorController.mVibratorControlService;
        // A missing service stops the method before mParams is touched.
        if (thisControlService == null) {
            ProtoLog.wtf(ProtoLogGroup.HAPTICS_ERROR, "VibratorControlService is null");
            return;
        }

        // A configured value of exactly 0.0f takes the clear branch, just like the default case.
        if (percentage != 0.0f) {
            // Apply the same scaling to all supported types.
            VibrationParam param;
            // The array is created once with the length of the supported types and then
            // overwritten in place.
            if (thisVibratorController.mParams == null) {
                thisVibratorController.mParams = new VibrationParam[scale_types.length];
            }
            for (int i = 0; i < scale_types.length; i++) {
                param = new VibrationParam();
                ScaleParam scaleParam = new ScaleParam();
                scaleParam.typesMask = scale_types[i];
                scaleParam.scale = percentage;
                // Types in mask 1 get a scale of -1.0f instead of being weakened.
                if (percentage < 1.0f && (scaleParam.typesMask & 1) != 0) {
                    // For example, a scale of 0.5 over masks {4, 1, 2} sends 0.5, -1.0 and 0.5,
                    // since only mask 1 has bit 1 set.
                    scaleParam.scale = -1.0f;
                }
                param.setScale(scaleParam);

                thisVibratorController.mParams[i] = param;
                ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE,
                        "Set scale to manager: %s for types: %s",
                        String.valueOf(param.getScale().scale),
                        String.valueOf(param.getScale().typesMask));
            }

            try {
                // All params go in one call, with the controller passed along with them.
                thisControlService.setVibrationParams(thisVibratorController.mParams,
                        thisVibratorController);
            } catch (RemoteException e) {
                PixelVibratorController.ignoreOrRethrowExceptions(e);
            }
        } else {
            ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Clear vibration params.");
            try {
                // OR of all supported masks; for {4, 1, 2} this gives 7.
                int typesMask = 0;
                for (int scaleType : scale_types) {
                    typesMask |= scaleType;
                }
                thisControlService.clearVibrationParams(typesMask, thisVibratorController);
            } catch (RemoteException e) {
                PixelVibratorController.ignoreOrRethrowExceptions(e);
            }
            // Runs even if the dead-object clear failure was swallowed, so later requests answer
            // an empty array.
            thisVibratorController.mParams = null;
        }
    }
}
