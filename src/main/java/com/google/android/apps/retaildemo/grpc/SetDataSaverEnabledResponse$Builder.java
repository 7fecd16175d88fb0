/*
 * Builds SetDataSaverEnabledResponse messages, which carry no fields, through the protobuf-lite
 * base builder, seeded with the default instance the message class passes in.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SetDataSaverEnabledResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetDataSaverEnabledResponse, SetDataSaverEnabledResponse$Builder> {
    public SetDataSaverEnabledResponse$Builder(SetDataSaverEnabledResponse lite) {
        super(lite);
    }
}
