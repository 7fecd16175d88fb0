/*
 * Builds a ResidencyValue one field at a time. Each setter calls copyOnWrite, then a static helper
 * on the message that stores the value and sets that field's presence bit in bitField0_.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Residencies$ResidencyValue$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Residencies$ResidencyValue$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * Sets presence bit 1. Calling both setStateId and setTimeInStateMs (bit 2) leaves the mask at
     * 1 | 2 = 3.
     */
    public final Residencies$ResidencyValue$Builder setStateId(int value) {
        copyOnWrite();
        Residencies$ResidencyValue._$$Nest$msetStateId((Residencies$ResidencyValue) this.instance, value);
        return this;
    }

    public final Residencies$ResidencyValue$Builder setTimeInStateMs(long value) {
        copyOnWrite();
        Residencies$ResidencyValue._$$Nest$msetTimeInStateMs((Residencies$ResidencyValue) this.instance, value);
        return this;
    }

    public final Residencies$ResidencyValue$Builder setStateEntryCount(long value) {
        copyOnWrite();
        Residencies$ResidencyValue._$$Nest$msetStateEntryCount((Residencies$ResidencyValue) this.instance, value);
        return this;
    }

    /**
     * Sets bit 8, the highest of the four presence bits that ResidencyValue uses.
     */
    public final Residencies$ResidencyValue$Builder setLastEntryTimestamp(long value) {
        copyOnWrite();
        Residencies$ResidencyValue._$$Nest$msetLastEntryTimestamp((Residencies$ResidencyValue) this.instance, value);
        return this;
    }
}
