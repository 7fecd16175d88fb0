package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for ThermalEvents, which holds a repeated list of ThermalEvent.
 */
public final class ThermalEvents$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ThermalEvents$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
