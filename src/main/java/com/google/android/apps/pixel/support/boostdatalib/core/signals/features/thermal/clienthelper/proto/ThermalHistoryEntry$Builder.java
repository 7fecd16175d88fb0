package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for ThermalHistoryEntry, seeded with the message's shared default instance.
 */
public final class ThermalHistoryEntry$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ThermalHistoryEntry$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
