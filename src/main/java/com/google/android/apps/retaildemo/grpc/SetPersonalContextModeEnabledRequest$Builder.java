/*
 * Builder for the personal-context-mode request, a message with a package name and an enabled
 * flag; it defines no operations beyond the protobuf lite base.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetPersonalContextModeEnabledRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetPersonalContextModeEnabledRequest, SetPersonalContextModeEnabledRequest$Builder> {
    /**
     * The message's dynamicMethod calls this with its shared default instance as the starting
     * message.
     */
    public SetPersonalContextModeEnabledRequest$Builder(SetPersonalContextModeEnabledRequest generatedMessageLite) {
        super(generatedMessageLite);
    }
}
