package com.google.android.haptics.detector;

/**
 * Builder of Vice$AckViceControl, which dynamicMethod creates for NEW_BUILDER.
 */
public final class Vice$AckViceControl$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$AckViceControl, Vice$AckViceControl$Builder> {
    public Vice$AckViceControl$Builder(Vice$AckViceControl defaultInstance) {
        super(defaultInstance);
    }
}
