/*
 * Builder for ClearForcedDisplayDensityForUserRequest. It adds no setters, so it only holds the
 * message handed to super, which dynamicMethod supplies as the shared default.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ClearForcedDisplayDensityForUserRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ClearForcedDisplayDensityForUserRequest, ClearForcedDisplayDensityForUserRequest$Builder> {
    public ClearForcedDisplayDensityForUserRequest$Builder(ClearForcedDisplayDensityForUserRequest lite) {
        super(lite);
    }
}
