/*
 * Builder for Temperature messages with setters only: each calls copyOnWrite so that edits go to
 * the builder's own instance, then a static setter on Temperature that stores the value and ORs in
 * its presence bit.
 */
package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Temperature$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Temperature, Temperature$Builder> {
    public Temperature$Builder(Temperature defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Presence bits are name 1, type 2, status 4, value 8 and timestamp 0x10, so setting all five
     * gives 0x1F; a null name throws NullPointerException.
     */
    public Temperature$Builder setName(String value) {
        copyOnWrite();
        Temperature._$$Nest$msetName(instance, value);
        return this;
    }

    public Temperature$Builder setType(int value) {
        copyOnWrite();
        Temperature._$$Nest$msetType(instance, value);
        return this;
    }

    public Temperature$Builder setStatus(int value) {
        copyOnWrite();
        Temperature._$$Nest$msetStatus(instance, value);
        return this;
    }

    public Temperature$Builder setValue(float value) {
        copyOnWrite();
        Temperature._$$Nest$msetValue(instance, value);
        return this;
    }

    public Temperature$Builder setTimestampMs(long value) {
        copyOnWrite();
        Temperature._$$Nest$msetTimestampMs(instance, value);
        return this;
    }
}
