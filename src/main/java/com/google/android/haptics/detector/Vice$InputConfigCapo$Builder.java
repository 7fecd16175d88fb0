/*
 * Builds a Vice$InputConfigCapo from a long still time, an int window width and four float
 * thresholds. Every setter runs copyOnWrite before writing one field, so a message already built
 * from this builder is not changed, then stores the value through a static setter on the message
 * and returns the builder so calls can chain.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$InputConfigCapo$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$InputConfigCapo, Vice$InputConfigCapo$Builder> {
    public Vice$InputConfigCapo$Builder(Vice$InputConfigCapo defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Takes a long, so values beyond the int range that limits the window width still fit here.
     */
    public final Vice$InputConfigCapo$Builder setStillTimeThresholdNanosecond(long value) {
        copyOnWrite();
        Vice$InputConfigCapo._$$Nest$msetStillTimeThresholdNanosecond(this.instance, value);
        return this;
    }

    /**
     * An int holds at most 2,147,483,647, so the window width cannot exceed that count in its
     * unit.
     */
    public final Vice$InputConfigCapo$Builder setWindowWidthNanosecond(int value) {
        copyOnWrite();
        Vice$InputConfigCapo._$$Nest$msetWindowWidthNanosecond(this.instance, value);
        return this;
    }

    /**
     * Floats are stored as given; negative or NaN values pass through with no check.
     */
    public final Vice$InputConfigCapo$Builder setMotionConfidenceThreshold(float value) {
        copyOnWrite();
        Vice$InputConfigCapo._$$Nest$msetMotionConfidenceThreshold(this.instance, value);
        return this;
    }

    public final Vice$InputConfigCapo$Builder setStillConfidenceThreshold(float value) {
        copyOnWrite();
        Vice$InputConfigCapo._$$Nest$msetStillConfidenceThreshold(this.instance, value);
        return this;
    }

    public final Vice$InputConfigCapo$Builder setVarThreshold(float value) {
        copyOnWrite();
        Vice$InputConfigCapo._$$Nest$msetVarThreshold(this.instance, value);
        return this;
    }

    public final Vice$InputConfigCapo$Builder setVarThresholdDelta(float value) {
        copyOnWrite();
        Vice$InputConfigCapo._$$Nest$msetVarThresholdDelta(this.instance, value);
        return this;
    }
}
