package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for GetGoogleAccountsResponse, created from its shared default instance by newBuilder.
 */
public final class GetGoogleAccountsResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public GetGoogleAccountsResponse$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
