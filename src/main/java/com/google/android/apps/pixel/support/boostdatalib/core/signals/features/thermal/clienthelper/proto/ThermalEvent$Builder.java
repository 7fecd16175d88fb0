/*
 * Protobuf-lite builder for a thermal event carrying a name and a millisecond timestamp; each
 * setter changes the builder's own message through ThermalEvent's static helpers and returns this
 * for chaining.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalEvent, ThermalEvent$Builder> {
    public ThermalEvent$Builder(ThermalEvent defaultInstance) {
        super(defaultInstance);
    }

    public final ThermalEvent$Builder setEventName(String value) {
        // copyOnWrite clones the message before changing it, so the shared default instance is not
        // mutated; a null name throws NullPointerException.
        copyOnWrite();
        ThermalEvent._$$Nest$msetEventName(this.instance, value);
        return this;
    }

    public final ThermalEvent$Builder setEventTimestampMillis(long value) {
        copyOnWrite();
        ThermalEvent._$$Nest$msetEventTimestampMillis(this.instance, value);
        return this;
    }

    public final String getEventName() {
        return this.instance.getEventName();
    }

    public final long getEventTimestampMillis() {
        return this.instance.getEventTimestampMillis();
    }
}
