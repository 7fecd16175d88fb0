/*
 * Builder for the preferred-display-mode response, a message with no fields; it adds nothing to
 * the protobuf lite builder base.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetUserPreferredDisplayModeResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetUserPreferredDisplayModeResponse, SetUserPreferredDisplayModeResponse$Builder> {
    /**
     * The message's dynamicMethod passes its shared default instance in as the starting message.
     */
    public SetUserPreferredDisplayModeResponse$Builder(SetUserPreferredDisplayModeResponse generatedMessageLite) {
        super(generatedMessageLite);
    }
}
