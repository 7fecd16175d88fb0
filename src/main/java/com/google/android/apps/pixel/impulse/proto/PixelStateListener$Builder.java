/*
 * Builder for PixelStateListener messages that adds no setters, so it offers only the operations
 * inherited from the lite builder.
 */
package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class PixelStateListener$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PixelStateListener, PixelStateListener$Builder> {
    public PixelStateListener$Builder(PixelStateListener DEFAULT_INSTANCE) {
        super(DEFAULT_INSTANCE);
    }
}
