/*
 * Sets the id, measurement duration and energy of a RailEnergy message. Each setter calls
 * copyOnWrite so that edits land on a fresh copy once the message has been built. It then writes
 * the field and its presence bit through RailEnergy's static helper and returns the builder.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class RailEnergyPerUid$RailEnergy$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RailEnergyPerUid$RailEnergy, RailEnergyPerUid$RailEnergy$Builder> {
    public RailEnergyPerUid$RailEnergy$Builder(GeneratedMessageLite defaultInstance) {
        super((RailEnergyPerUid$RailEnergy) defaultInstance);
    }

    public final RailEnergyPerUid$RailEnergy$Builder setId(int value) {
        copyOnWrite();
        RailEnergyPerUid$RailEnergy._$$Nest$msetId(this.instance, value);
        return this;
    }

    public final RailEnergyPerUid$RailEnergy$Builder setMeasurementTimeDuration(long value) {
        copyOnWrite();
        RailEnergyPerUid$RailEnergy._$$Nest$msetMeasurementTimeDuration(this.instance, value);
        return this;
    }

    /**
     * Any long is accepted, including zero or negative values, with no range check.
     */
    public final RailEnergyPerUid$RailEnergy$Builder setEnergyMicrowattSecs(long value) {
        copyOnWrite();
        RailEnergyPerUid$RailEnergy._$$Nest$msetEnergyMicrowattSecs(this.instance, value);
        return this;
    }
}
