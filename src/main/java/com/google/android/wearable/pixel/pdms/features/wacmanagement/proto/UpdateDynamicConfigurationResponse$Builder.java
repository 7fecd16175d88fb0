/*
 * Builder for UpdateDynamicConfigurationResponse. That message's dynamicMethod creates it from the
 * default instance, and all building work is inherited from the protobuf-lite base builder.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class UpdateDynamicConfigurationResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public UpdateDynamicConfigurationResponse$Builder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
