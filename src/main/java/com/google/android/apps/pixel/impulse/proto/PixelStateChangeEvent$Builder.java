package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Built in PixelStateChangeEvent.dynamicMethod, which newBuilder reaches through createBuilder.
 */
public final class PixelStateChangeEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public PixelStateChangeEvent$Builder(GeneratedMessageLite DEFAULT_INSTANCE) {
        super(DEFAULT_INSTANCE);
    }
}
