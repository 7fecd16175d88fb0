/*
 * Builder for GetShortcutsRequest messages that only wraps a message instance through the
 * protobuf-lite base builder and adds no setters of its own.
 */
package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GetShortcutsRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetShortcutsRequest, GetShortcutsRequest$Builder> {
    public GetShortcutsRequest$Builder(GetShortcutsRequest generatedMessageLite) {
        super(generatedMessageLite);
    }
}
