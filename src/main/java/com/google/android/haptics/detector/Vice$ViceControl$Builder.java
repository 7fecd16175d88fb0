/*
 * Builds a Vice$ViceControl carrying one control command; setControl copies the message on write
 * and stores the command's wire number, so CONTROL_STOP is stored as 2.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Vice$ViceControl$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$ViceControl, Vice$ViceControl$Builder> {
    public Vice$ViceControl$Builder(Vice$ViceControl defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Passing UNRECOGNIZED goes through its getNumber branch that calls m, storing 0 if that
     * returns.
     */
    public final Vice$ViceControl$Builder setControl(Vice$ViceControlType value) {
        copyOnWrite();
        Vice$ViceControl._$$Nest$msetControl(this.instance, value);
        return this;
    }
}
