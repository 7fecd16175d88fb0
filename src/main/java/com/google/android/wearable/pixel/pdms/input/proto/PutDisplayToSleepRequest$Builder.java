/*
 * Builder for PutDisplayToSleepRequest. That message's dynamicMethod makes it from the default
 * instance, and all building work is inherited from the protobuf-lite base class.
 */
package com.google.android.wearable.pixel.pdms.input.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class PutDisplayToSleepRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public PutDisplayToSleepRequest$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
