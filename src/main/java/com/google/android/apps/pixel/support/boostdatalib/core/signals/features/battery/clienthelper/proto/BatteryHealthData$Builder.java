/*
 * Builds BatteryHealthData, whose four int fields use wire numbers 1 to 4; each setter calls
 * copyOnWrite, then a static helper assigns the value directly.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class BatteryHealthData$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BatteryHealthData, BatteryHealthData$Builder> {
    public BatteryHealthData$Builder(BatteryHealthData defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Wire field 3; no presence bit is kept, so 0 reads the same as unset, and any int, negatives
     * included, is stored as given.
     */
    public final BatteryHealthData$Builder setCapacityIndex(int capacityIndex_) {
        copyOnWrite();
        BatteryHealthData._$$Nest$msetCapacityIndex(this.instance, capacityIndex_);
        return this;
    }

    /**
     * Wire field 1.
     */
    public final BatteryHealthData$Builder setHealthIndex(int healthIndex_) {
        copyOnWrite();
        BatteryHealthData._$$Nest$msetHealthIndex(this.instance, healthIndex_);
        return this;
    }

    /**
     * Wire field 4.
     */
    public final BatteryHealthData$Builder setHealthStatus(int healthStatus_) {
        copyOnWrite();
        BatteryHealthData._$$Nest$msetHealthStatus(this.instance, healthStatus_);
        return this;
    }

    /**
     * Wire field 2.
     */
    public final BatteryHealthData$Builder setPerformanceIndex(int performanceIndex_) {
        copyOnWrite();
        BatteryHealthData._$$Nest$msetPerformanceIndex(this.instance, performanceIndex_);
        return this;
    }
}
