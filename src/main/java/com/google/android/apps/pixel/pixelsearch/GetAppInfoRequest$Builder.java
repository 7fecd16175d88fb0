/*
 * Builder for GetAppInfoRequest with no setters of its own, so userId can change only through
 * inherited GeneratedMessageLite.Builder methods.
 */
package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GetAppInfoRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetAppInfoRequest, GetAppInfoRequest$Builder> {
    public GetAppInfoRequest$Builder(GetAppInfoRequest defaultInstance) {
        super(defaultInstance);
    }
}
