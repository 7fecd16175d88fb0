/*
 * Builder for the personal-context-mode response, a message with no fields, so only the inherited
 * protobuf lite builder operations apply.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetPersonalContextModeEnabledResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetPersonalContextModeEnabledResponse, SetPersonalContextModeEnabledResponse$Builder> {
    /**
     * The message's dynamicMethod supplies its shared default instance here, which becomes the
     * starting message.
     */
    public SetPersonalContextModeEnabledResponse$Builder(SetPersonalContextModeEnabledResponse generatedMessageLite) {
        super(generatedMessageLite);
    }
}
