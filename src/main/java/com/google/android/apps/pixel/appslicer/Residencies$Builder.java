package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder that newBuilder and dynamicMethod start from the shared Residencies default instance.
 */
public final class Residencies$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Residencies$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
