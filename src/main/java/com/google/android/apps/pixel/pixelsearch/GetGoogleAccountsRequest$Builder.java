/*
 * Builder for GetGoogleAccountsRequest that defines no setters, so userId can be changed only
 * through inherited GeneratedMessageLite.Builder methods.
 */
package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GetGoogleAccountsRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetGoogleAccountsRequest, GetGoogleAccountsRequest$Builder> {
    public GetGoogleAccountsRequest$Builder(GetGoogleAccountsRequest defaultInstance) {
        super(defaultInstance);
    }
}
