/*
 * Builds SetDataSaverEnabledRequest messages through the protobuf-lite base builder; the message
 * class creates it from its default instance, passed straight to the superclass.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetDataSaverEnabledRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetDataSaverEnabledRequest, SetDataSaverEnabledRequest$Builder> {
    public SetDataSaverEnabledRequest$Builder(SetDataSaverEnabledRequest lite) {
        super(lite);
    }
}
