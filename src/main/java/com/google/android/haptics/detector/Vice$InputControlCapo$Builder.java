/*
 * Builds a Vice$InputControlCapo from an enable flag and a Vice$InputConfigCapo; unlike the other
 * builders, it writes through the instance methods setEnable$2 and setConfig on the copied
 * message.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$InputControlCapo$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$InputControlCapo, Vice$InputControlCapo$Builder> {
    public Vice$InputControlCapo$Builder(Vice$InputControlCapo defaultInstance) {
        super(defaultInstance);
    }

    /**
     * copyOnWrite must come first so the change lands on this builder's own copy, not on a message
     * it already produced.
     */
    public final Vice$InputControlCapo$Builder setEnable(boolean value) {
        copyOnWrite();
        this.instance.setEnable$2(value);
        return this;
    }

    public final Vice$InputControlCapo$Builder setConfig(Vice$InputConfigCapo value) {
        copyOnWrite();
        this.instance.setConfig(value);
        return this;
    }
}
