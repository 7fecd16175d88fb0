package com.google.android.haptics.detector;

/**
 * Builder of Vice$AckInputControl, which dynamicMethod creates for NEW_BUILDER.
 */
public final class Vice$AckInputControl$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Vice$AckInputControl, Vice$AckInputControl$Builder> {
    public Vice$AckInputControl$Builder(Vice$AckInputControl defaultInstance) {
        super(defaultInstance);
    }
}
