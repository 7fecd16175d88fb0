/*
 * Builder for a list of ThermalEvent messages; each addEvents call appends one event to the
 * builder's own copy, and getEventsCount reports the current size.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalEvents$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalEvents, ThermalEvents$Builder> {
    public ThermalEvents$Builder(ThermalEvents defaultInstance) {
        super(defaultInstance);
    }

    public final ThermalEvents$Builder addEvents(ThermalEvent event) {
        // Cloning first keeps the default instance and earlier built messages unchanged.
        copyOnWrite();
        ThermalEvents._$$Nest$maddEvents(this.instance, event);
        return this;
    }

    public final int getEventsCount() {
        return this.instance.getEventsCount();
    }
}
