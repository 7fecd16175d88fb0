package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for ThermalEvent, obtained through ThermalEvent.newBuilder() from its default instance.
 */
public final class ThermalEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ThermalEvent$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
