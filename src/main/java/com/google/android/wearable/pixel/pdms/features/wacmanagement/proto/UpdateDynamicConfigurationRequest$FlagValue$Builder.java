package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for UpdateDynamicConfigurationRequest$FlagValue, seeded from its default instance.
 */
public final class UpdateDynamicConfigurationRequest$FlagValue$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public UpdateDynamicConfigurationRequest$FlagValue$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
