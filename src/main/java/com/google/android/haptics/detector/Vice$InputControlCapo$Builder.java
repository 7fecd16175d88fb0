package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Holds no fields of its own; all state starts from the passed default instance.
 */
public final class Vice$InputControlCapo$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public Vice$InputControlCapo$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
