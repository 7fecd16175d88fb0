/*
 * Builder for ClearForcedDisplayDensityForUserResponse. With no setters of its own, it just wraps
 * the message passed to super, the shared default when made through dynamicMethod.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ClearForcedDisplayDensityForUserResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ClearForcedDisplayDensityForUserResponse, ClearForcedDisplayDensityForUserResponse$Builder> {
    public ClearForcedDisplayDensityForUserResponse$Builder(ClearForcedDisplayDensityForUserResponse lite) {
        super(lite);
    }
}
