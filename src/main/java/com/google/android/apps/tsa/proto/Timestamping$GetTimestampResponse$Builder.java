/*
 * Builder for the timestamp response message; it defines only the constructor, starting from the
 * given default instance, and adds no field setters of its own.
 */
package com.google.android.apps.tsa.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class Timestamping$GetTimestampResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Timestamping$GetTimestampResponse, Timestamping$GetTimestampResponse$Builder> {
    public Timestamping$GetTimestampResponse$Builder(Timestamping$GetTimestampResponse defaultInstance) {
        super(defaultInstance);
    }
}
