package com.google.android.wearable.pixel.pdms.input.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded from the message's default instance.
 */
public final class WakeUpDisplayResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public WakeUpDisplayResponse$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
