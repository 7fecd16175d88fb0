/*
 * Builder for SetChargingDeadlineRequest, seeded with the message passed to the superclass, which
 * does all the building work.
 */
package com.google.android.wearable.pixel.pdms.adaptivecharging.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetChargingDeadlineRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public SetChargingDeadlineRequest$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
