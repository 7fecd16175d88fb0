package com.google.android.haptics.detector;

/**
 * Combine all detectors' state together into one comprehensive state.
 */
public final class State {
    /**
     * logAtom records these by ordinal, so the constant order in each enum fixes the logged
     * values.
     */
    public StateEnum$CapoType mCapoType;
    public StateEnum$VolumeType mVolumeType;
    public StateEnum$LightType mLightType;
    public StateEnum$PocketType mPocketType;

    /**
     * Each detector field starts at its INVALID value.
     */
    public State() {
        // Default values.
        mCapoType = StateEnum$CapoType.INVALID_CAPO;
        mVolumeType = StateEnum$VolumeType.INVALID_VOLUME;
        mLightType = StateEnum$LightType.INVALID_LIGHT;
        mPocketType = StateEnum$PocketType.INVALID_POCKET;
    }

    @Override
    public final String toString() {
        // Docking is not tracked here and is always reported as undocked.
        return
                "{Capo=" + mCapoType +
                " Volume=" + mVolumeType +
                " Light=" + mLightType +
                " Pocket=" + mPocketType +
                " Docked=" + DockDetector$Type.UNDOCKED + '}';
    }
}
