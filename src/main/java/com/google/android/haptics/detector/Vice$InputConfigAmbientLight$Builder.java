package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * newBuilder casts createBuilder's result to this type, so dynamicMethod must create it.
 */
public final class Vice$InputConfigAmbientLight$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Vice$InputConfigAmbientLight$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
