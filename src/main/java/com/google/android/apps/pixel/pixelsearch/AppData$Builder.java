package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for AppData, created from the shared default instance by newBuilder.
 */
public final class AppData$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public AppData$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
