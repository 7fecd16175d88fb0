/*
 * Builds a Vice$InputControlAmbientVolume that pairs an enable flag with a
 * Vice$InputConfigAmbientVolume; each setter copies on write, then stores through a static setter
 * on the message.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$InputControlAmbientVolume$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$InputControlAmbientVolume, Vice$InputControlAmbientVolume$Builder> {
    public Vice$InputControlAmbientVolume$Builder(Vice$InputControlAmbientVolume defaultInstance) {
        super(defaultInstance);
    }

    public final Vice$InputControlAmbientVolume$Builder setEnable(boolean value) {
        copyOnWrite();
        Vice$InputControlAmbientVolume._$$Nest$msetEnable(this.instance, value);
        return this;
    }

    /**
     * The message's setter also sets bit 1 of bitField0_, so the config counts as present even
     * when all its thresholds are 0.
     */
    public final Vice$InputControlAmbientVolume$Builder setConfig(Vice$InputConfigAmbientVolume value) {
        copyOnWrite();
        Vice$InputControlAmbientVolume._$$Nest$msetConfig(this.instance, value);
        return this;
    }
}
