/*
 * Builder for PutDisplayToSleepResponse. That message's dynamicMethod makes it from the default
 * instance, and all building work is inherited from the protobuf-lite base class.
 */
package com.google.android.wearable.pixel.pdms.input.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class PutDisplayToSleepResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public PutDisplayToSleepResponse$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
