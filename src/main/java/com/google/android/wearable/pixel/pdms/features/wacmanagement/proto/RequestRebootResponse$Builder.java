/*
 * Builder for RequestRebootResponse, started from the default instance that dynamicMethod hands to
 * it.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class RequestRebootResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public RequestRebootResponse$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
