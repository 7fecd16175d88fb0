/*
 * Builder for GetAppInfoResponse whose only setter appends AppData entries to the repeated apps
 * list.
 */
package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GetAppInfoResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetAppInfoResponse, GetAppInfoResponse$Builder> {
    public GetAppInfoResponse$Builder(GetAppInfoResponse defaultInstance) {
        super(defaultInstance);
    }

    public GetAppInfoResponse$Builder addAllApps(Iterable value) {
        // Detaches the instance first; GetAppInfoResponse.addAllApps then swaps an immutable list
        // for a mutable copy.
        copyOnWrite();
        instance.addAllApps(value);
        return this;
    }
}
