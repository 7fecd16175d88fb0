/*
 * Builder that gathers ShortcutData entries into a GetShortcutsResponse, one addShortcuts call at
 * a time.
 */
package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GetShortcutsResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetShortcutsResponse, GetShortcutsResponse$Builder> {
    public GetShortcutsResponse$Builder(GetShortcutsResponse generatedMessageLite) {
        super(generatedMessageLite);
    }

    public GetShortcutsResponse$Builder addShortcuts(ShortcutData value) {
        // Copy before mutating, so an add after build() leaves the already built response
        // unchanged.
        copyOnWrite();
        instance.addShortcuts(value);
        return this;
    }
}
