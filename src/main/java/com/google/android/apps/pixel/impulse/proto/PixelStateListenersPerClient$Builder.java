/*
 * Builder for PixelStateListenersPerClient that adds nothing to the protobuf lite base; the
 * message's dynamicMethod creates it from the default instance.
 */
package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class PixelStateListenersPerClient$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PixelStateListenersPerClient, PixelStateListenersPerClient$Builder> {
    public PixelStateListenersPerClient$Builder(PixelStateListenersPerClient generatedMessageLite) {
        super(generatedMessageLite);
    }
}
