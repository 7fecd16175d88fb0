package com.google.android.apps.tsa.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Timestamping$GetTimestampRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * Starts from the given default instance.
     */
    public Timestamping$GetTimestampRequest$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
