/*
 * Builder for PixelStateSelector with no members of its own; PixelStateSelector's dynamicMethod
 * creates it, passing the default instance.
 */
package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class PixelStateSelector$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PixelStateSelector, PixelStateSelector$Builder> {
    public PixelStateSelector$Builder(PixelStateSelector generatedMessageLite) {
        super(generatedMessageLite);
    }
}
