/*
 * Builder for the preferred-display-mode request, whose single field is an int display id; it
 * relies wholly on the protobuf lite base.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetUserPreferredDisplayModeRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetUserPreferredDisplayModeRequest, SetUserPreferredDisplayModeRequest$Builder> {
    /**
     * The message's dynamicMethod passes its shared default instance here as the starting message.
     */
    public SetUserPreferredDisplayModeRequest$Builder(SetUserPreferredDisplayModeRequest generatedMessageLite) {
        super(generatedMessageLite);
    }
}
