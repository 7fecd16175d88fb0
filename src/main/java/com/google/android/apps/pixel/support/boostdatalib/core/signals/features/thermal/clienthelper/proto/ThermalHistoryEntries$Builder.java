/*
 * Builder for a list of ThermalHistoryEntry messages; each addEntries call appends one entry to
 * the builder's own copy, and getEntriesCount reports how many were added.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ThermalHistoryEntries$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ThermalHistoryEntries, ThermalHistoryEntries$Builder> {
    public ThermalHistoryEntries$Builder(ThermalHistoryEntries defaultInstance) {
        super(defaultInstance);
    }

    public final ThermalHistoryEntries$Builder addEntries(ThermalHistoryEntry entry) {
        // The message is cloned before appending, so the shared default instance's list stays
        // empty.
        copyOnWrite();
        ThermalHistoryEntries._$$Nest$maddEntries(this.instance, entry);
        return this;
    }

    public final int getEntriesCount() {
        return this.instance.getEntriesCount();
    }
}
