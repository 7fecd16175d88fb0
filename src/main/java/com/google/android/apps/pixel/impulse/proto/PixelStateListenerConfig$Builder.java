/*
 * Builder for PixelStateListenerConfig with no setters of its own, so its filter fields are filled
 * only through inherited operations such as mergeFrom.
 */
package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class PixelStateListenerConfig$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PixelStateListenerConfig, PixelStateListenerConfig$Builder> {
    public PixelStateListenerConfig$Builder(PixelStateListenerConfig DEFAULT_INSTANCE) {
        super(DEFAULT_INSTANCE);
    }
}
