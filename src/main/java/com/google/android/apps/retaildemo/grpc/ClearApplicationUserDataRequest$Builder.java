/*
 * Builder for ClearApplicationUserDataRequest; its constructor passes the given message, the
 * default instance when made through dynamicMethod, to the protobuf-lite base builder.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ClearApplicationUserDataRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ClearApplicationUserDataRequest, ClearApplicationUserDataRequest$Builder> {
    public ClearApplicationUserDataRequest$Builder(ClearApplicationUserDataRequest lite) {
        super(lite);
    }
}
