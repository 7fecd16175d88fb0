/*
 * Builder for ClearGrantedUriPermissionsResponse. It has no setters; it only wraps the message
 * given to super, which dynamicMethod passes as the shared default.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ClearGrantedUriPermissionsResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ClearGrantedUriPermissionsResponse, ClearGrantedUriPermissionsResponse$Builder> {
    public ClearGrantedUriPermissionsResponse$Builder(ClearGrantedUriPermissionsResponse lite) {
        super(lite);
    }
}
