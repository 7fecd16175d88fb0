/*
 * Builds a Vice$InputConfigAmbientLight from three int thresholds. Each setter first calls
 * copyOnWrite so the builder works on its own mutable copy, then writes one field through the
 * message's static setter and returns the builder so calls can chain.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$InputConfigAmbientLight$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$InputConfigAmbientLight, Vice$InputConfigAmbientLight$Builder> {
    public Vice$InputConfigAmbientLight$Builder(Vice$InputConfigAmbientLight defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Any int is stored as given, including zero and negatives; no range is checked here, and a
     * later call replaces an earlier value.
     */
    public final Vice$InputConfigAmbientLight$Builder setLuxThreshold(int value) {
        copyOnWrite();
        Vice$InputConfigAmbientLight._$$Nest$msetLuxThreshold(this.instance, value);
        return this;
    }

    public final Vice$InputConfigAmbientLight$Builder setDurationThresholdMs(int value) {
        copyOnWrite();
        Vice$InputConfigAmbientLight._$$Nest$msetDurationThresholdMs(this.instance, value);
        return this;
    }

    public final Vice$InputConfigAmbientLight$Builder setSamplingRateHz(int value) {
        copyOnWrite();
        Vice$InputConfigAmbientLight._$$Nest$msetSamplingRateHz(this.instance, value);
        return this;
    }
}
