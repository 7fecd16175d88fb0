/*
 * Holds one immutable trace entry that pairs a detector State and its intensity type with a
 * timestamp.
 */
package com.google.android.haptics;

import com.google.android.haptics.detector.State;
import com.google.android.haptics.detector.StateEnum$IntensityType;

public final class AdaptiveHapticsTracer$StateRecord {
    public final StateEnum$IntensityType mIntensity;
    public final State mState;
    public final long mTimeStamp;

    public AdaptiveHapticsTracer$StateRecord(long timestamp, StateEnum$IntensityType intensityType, State state) {
        this.mTimeStamp = timestamp;
        this.mIntensity = intensityType;
        this.mState = state;
    }

    @Override
    public final String toString() {
        // Fields are separated by two spaces, so a timestamp of 1000 gives a line starting
        // "Timestamp=1000  Intensity=".
        return "Timestamp=" + this.mTimeStamp + "  Intensity=" + this.mIntensity + "  State=" + this.mState;
    }
}
