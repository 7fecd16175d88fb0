/*
 * Builder for RequestRebootRequest, started from the message's shared default instance passed by
 * dynamicMethod.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class RequestRebootRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public RequestRebootRequest$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
