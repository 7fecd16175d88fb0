/*
 * Runnable whose behaviour is picked by taskId: 0 restarts detection if it is enabled, 1 evaluates
 * the rules and updates the intensity, 2 schedules an evaluation through the main handler, and any
 * other id stops detection. detector must be set before run() is called.
 */
package com.google.android.haptics.detector;

import com.android.internal.protolog.ProtoLog;
import com.google.android.haptics.ProtoLogGroup;

import java.util.Iterator;
import java.util.Map;

public final class StateDetectorTask implements Runnable {
    public StateDetector detector;
    public final int taskId;

    public StateDetectorTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        StateEnum$IntensityType intensityType;
        switch (this.taskId) {
            case 0:
                if (this.detector.mEnabled) {
                    this.detector.stop();
                    this.detector.start();
                    return;
                }
                return;
            case 1:
                StateDetector stateDetector = this.detector;
                // The state is copied from each detector in turn, so with several detectors the
                // last one wins; with none, State keeps its defaults.
                State state = new State();
                Iterator it = stateDetector.mDetectors.iterator();
                while (it.hasNext()) {
                    ViceDetector viceDetector = (ViceDetector) it.next();
                    state.mCapoType = viceDetector.mCapoState;
                    state.mVolumeType = viceDetector.mAmbientVolumeState;
                    state.mLightType = viceDetector.mAmbientLightState;
                    state.mPocketType = viceDetector.mPocketState;
                }
                IntensityAdjuster intensityAdjuster = stateDetector.mAdjuster;
                // The first matching rule wins; without a match the intensity is medium.
                Iterator it2 = StateRules.sRules.entrySet().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        intensityType = StateEnum$IntensityType.INTENSITY_MEDIUM;
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it2.next();
                    StateRules$StateCondition stateCondition = (StateRules$StateCondition) entry.getKey();
                    // Only the capo, volume and pocket states are checked; the light state is
                    // recorded for tracing but never matched.
                    if (stateCondition.check(state.mCapoType) && stateCondition.check(state.mVolumeType) && stateCondition.check(state.mPocketType)) {
                        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Matched: %s", new Object[]{stateCondition});
                        intensityType = (StateEnum$IntensityType) entry.getValue();
                        break;
                    }
                }
                // The service is called only when the intensity changes, so repeated identical
                // results are not sent again.
                if (intensityAdjuster.mCurrentIntensity == intensityType) {
                    ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Skip for same intensity %s", new Object[]{intensityType});
                } else {
                    intensityAdjuster.mCurrentIntensity = intensityType;
                    intensityAdjuster.sendIntensityToService(intensityType);
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Records every evaluation, including ones that kept the same intensity.
                stateDetector.mAdaptiveHapticsTracer.onStateChanged(currentTimeMillis,
                        stateDetector.mAdjuster.mCurrentIntensity, state);
                ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "State updated : %s", new Object[]{stateDetector});
                return;
            case 2:
                // Coalesces updates: several state changes before the main looper runs produce one
                // evaluation.
                if (this.detector.mHandler.hasMessages(1)) {
                    return;
                }
                // A zero delay still queues the message, so the evaluation runs after the current
                // main-thread work returns.
                this.detector.mHandler.sendEmptyMessageDelayed(1, 0L);
                return;
            default:
                this.detector.stop();
                return;
        }
    }
}
