package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Gets PixelStateChangeEventList's own default instance from its dynamicMethod builder case.
 */
public final class PixelStateChangeEventList$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PixelStateChangeEventList, PixelStateChangeEventList$Builder> {
    public PixelStateChangeEventList$Builder(PixelStateChangeEventList DEFAULT_INSTANCE) {
        super(DEFAULT_INSTANCE);
    }
}
