/*
 * Collects PixelStateChangeEvent messages into a PixelStateChangeEventList under construction;
 * each append runs copyOnWrite on the builder's instance before the list changes, so no message
 * that was already built is altered.
 */
package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

import java.util.Collections;
import java.util.List;

public final class PixelStateChangeEventList$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PixelStateChangeEventList, PixelStateChangeEventList$Builder> {
    public PixelStateChangeEventList$Builder(PixelStateChangeEventList DEFAULT_INSTANCE) {
        super(DEFAULT_INSTANCE);
    }

    public List<PixelStateChangeEvent> getPixelStateChangeEventsList() {
        // Read-only view; additions go through addPixelStateChangeEvents, which swaps in a mutable
        // copy while the list is still the shared default.
        return Collections.unmodifiableList(instance.getPixelStateChangeEventsList());
    }

    public PixelStateChangeEventList$Builder addPixelStateChangeEvents(PixelStateChangeEvent value) {
        copyOnWrite();
        PixelStateChangeEventList._$$Nest$maddPixelStateChangeEvents(instance, value);
        return this;
    }
}
