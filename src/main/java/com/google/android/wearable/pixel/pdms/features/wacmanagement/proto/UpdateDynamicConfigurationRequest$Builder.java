/*
 * Builder for UpdateDynamicConfigurationRequest, starting from the default instance that the
 * message's dynamicMethod passes in.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class UpdateDynamicConfigurationRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public UpdateDynamicConfigurationRequest$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
