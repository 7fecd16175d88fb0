/*
 * Appends RailEnergy entries to a RailEnergyList message, one per call, and returns the builder
 * for chaining.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class RailEnergyPerUid$RailEnergyList$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RailEnergyPerUid$RailEnergyList, RailEnergyPerUid$RailEnergyList$Builder> {
    public RailEnergyPerUid$RailEnergyList$Builder(GeneratedMessageLite defaultInstance) {
        super((RailEnergyPerUid$RailEnergyList) defaultInstance);
    }

    public final RailEnergyPerUid$RailEnergyList$Builder addEnergy(RailEnergyPerUid$RailEnergy value) {
        copyOnWrite();
        // The helper replaces an unmodifiable list with a mutable copy sized twice its length
        // before adding. For example, 3 entries give a capacity of 6.
        RailEnergyPerUid$RailEnergyList._$$Nest$maddEnergy(this.instance, value);
        return this;
    }
}
