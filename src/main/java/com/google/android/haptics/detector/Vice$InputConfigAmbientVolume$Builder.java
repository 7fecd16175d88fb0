/*
 * Builds a Vice$InputConfigAmbientVolume from a decibel threshold and two duration thresholds.
 * Every setter runs copyOnWrite before writing, so a message already built from this builder keeps
 * its values, then stores one int through a static setter on the message and returns the builder.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$InputConfigAmbientVolume$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$InputConfigAmbientVolume, Vice$InputConfigAmbientVolume$Builder> {
    public Vice$InputConfigAmbientVolume$Builder(Vice$InputConfigAmbientVolume defaultInstance) {
        super(defaultInstance);
    }

    public final Vice$InputConfigAmbientVolume$Builder setVolumeThresholdDb(int value) {
        copyOnWrite();
        Vice$InputConfigAmbientVolume._$$Nest$msetVolumeThresholdDb(this.instance, value);
        return this;
    }

    /**
     * Quiet and loud durations sit in separate fields, 2 and 3, so setting one leaves the other at
     * its prior value, 0 on a fresh builder.
     */
    public final Vice$InputConfigAmbientVolume$Builder setQuietDurationThresholdMs(int value) {
        copyOnWrite();
        Vice$InputConfigAmbientVolume._$$Nest$msetQuietDurationThresholdMs(this.instance, value);
        return this;
    }

    public final Vice$InputConfigAmbientVolume$Builder setLoudDurationThresholdMs(int value) {
        copyOnWrite();
        Vice$InputConfigAmbientVolume._$$Nest$msetLoudDurationThresholdMs(this.instance, value);
        return this;
    }
}
