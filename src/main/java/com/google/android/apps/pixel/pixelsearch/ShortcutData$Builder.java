package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for ShortcutData, seeded from the given message instance.
 */
public final class ShortcutData$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ShortcutData$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
