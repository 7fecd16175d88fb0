/*
 * Builds ApiOutputBatteryHealth messages; each setter calls copyOnWrite so that messages already
 * built stay unchanged, then a static helper on the message stores the value and sets its presence
 * bit.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputBatteryHealth$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiOutputBatteryHealth, ApiOutputBatteryHealth$Builder> {
    public ApiOutputBatteryHealth$Builder(ApiOutputBatteryHealth defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Null data throws NullPointerException in the helper, and presence bit 2 is set.
     */
    public final ApiOutputBatteryHealth$Builder setData(BatteryHealthData data_) {
        copyOnWrite();
        ApiOutputBatteryHealth._$$Nest$msetData(this.instance, data_);
        return this;
    }

    /**
     * Sets presence bit 1.
     */
    public final ApiOutputBatteryHealth$Builder setStatus(ApiResponse status_) {
        copyOnWrite();
        ApiOutputBatteryHealth._$$Nest$msetStatus(this.instance, status_);
        return this;
    }
}
