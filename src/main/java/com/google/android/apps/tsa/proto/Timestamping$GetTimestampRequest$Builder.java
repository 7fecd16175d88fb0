/*
 * Builder for the timestamp request message, whose one setter stores the request bytes into the
 * message being built.
 */
package com.google.android.apps.tsa.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Timestamping$GetTimestampRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Timestamping$GetTimestampRequest, Timestamping$GetTimestampRequest$Builder> {
    public Timestamping$GetTimestampRequest$Builder(Timestamping$GetTimestampRequest defaultInstance) {
        super(defaultInstance);
    }

    public final Timestamping$GetTimestampRequest$Builder setTimestampRequest(com.google.protobuf.ByteString value) {
        // Copies the message first when it is not yet mutable, so the write never changes a
        // message already returned by build or the shared default instance.
        copyOnWrite();
        Timestamping$GetTimestampRequest._$$Nest$msetTimestampRequest(instance, value);
        return this;
    }
}
