/*
 * Builds a Vice$InputControlAmbientLight that pairs an enable flag with a
 * Vice$InputConfigAmbientLight; both setters copy on write, then store through static setters on
 * the message and return the builder.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$InputControlAmbientLight$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$InputControlAmbientLight, Vice$InputControlAmbientLight$Builder> {
    public Vice$InputControlAmbientLight$Builder(Vice$InputControlAmbientLight defaultInstance) {
        super(defaultInstance);
    }

    public final Vice$InputControlAmbientLight$Builder setEnable(boolean value) {
        copyOnWrite();
        Vice$InputControlAmbientLight._$$Nest$msetEnable(this.instance, value);
        return this;
    }

    /**
     * Besides storing the config, the message's setter sets bit 1 of bitField0_, recording that a
     * config was given even when it equals the default.
     */
    public final Vice$InputControlAmbientLight$Builder setConfig(Vice$InputConfigAmbientLight value) {
        copyOnWrite();
        Vice$InputControlAmbientLight._$$Nest$msetConfig(this.instance, value);
        return this;
    }
}
