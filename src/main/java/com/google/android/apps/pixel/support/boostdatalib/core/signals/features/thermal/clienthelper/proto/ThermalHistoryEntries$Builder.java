package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for ThermalHistoryEntries, which holds a repeated list of ThermalHistoryEntry messages.
 */
public final class ThermalHistoryEntries$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ThermalHistoryEntries$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
