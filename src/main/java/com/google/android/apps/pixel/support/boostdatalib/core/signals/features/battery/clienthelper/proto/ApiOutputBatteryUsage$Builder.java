/*
 * Builds ApiOutputBatteryUsage messages; each call runs copyOnWrite first, then a static helper on
 * the message changes the stored status or data list.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputBatteryUsage$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiOutputBatteryUsage, ApiOutputBatteryUsage$Builder> {
    public ApiOutputBatteryUsage$Builder(ApiOutputBatteryUsage defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Appends to any existing entries rather than replacing them; an unmodifiable list is first
     * copied with double its size as capacity, so 3 entries give room for 6.
     */
    public final ApiOutputBatteryUsage$Builder addAllData(Iterable iterable) {
        copyOnWrite();
        ApiOutputBatteryUsage._$$Nest$maddAllData(this.instance, iterable);
        return this;
    }

    public final ApiOutputBatteryUsage$Builder setStatus(ApiResponse status_) {
        copyOnWrite();
        ApiOutputBatteryUsage._$$Nest$msetStatus(this.instance, status_);
        return this;
    }
}
