/*
 * Builder for ClearGrantedUriPermissionsRequest. It declares no setters and only passes the
 * wrapped message to super, the shared default when created by dynamicMethod.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ClearGrantedUriPermissionsRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ClearGrantedUriPermissionsRequest, ClearGrantedUriPermissionsRequest$Builder> {
    public ClearGrantedUriPermissionsRequest$Builder(ClearGrantedUriPermissionsRequest lite) {
        super(lite);
    }
}
