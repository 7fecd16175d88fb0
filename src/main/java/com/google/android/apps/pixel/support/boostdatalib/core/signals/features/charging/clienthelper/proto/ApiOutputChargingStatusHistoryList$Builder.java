/*
 * Builds the charging status history output message. Each setter first calls copyOnWrite(), then
 * hands the field write to a static helper on the message class, and returns this for chaining.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputChargingStatusHistoryList$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiOutputChargingStatusHistoryList, ApiOutputChargingStatusHistoryList$Builder> {

  public ApiOutputChargingStatusHistoryList$Builder(ApiOutputChargingStatusHistoryList defaultInstance) {
    super(defaultInstance);
  }

    public final ApiOutputChargingStatusHistoryList$Builder addAllData(Iterable iterable) {
        // copyOnWrite() copies the instance if build() has already returned it, so this write
        // cannot change a message that was handed out.
        copyOnWrite();
        // Appends to the existing data list rather than replacing it, so two calls keep the
        // records from both iterables.
        ApiOutputChargingStatusHistoryList._$$Nest$maddAllData(this.instance, iterable);
        return this;
    }

    public final ApiOutputChargingStatusHistoryList$Builder setStatus(ApiResponse status) {
        copyOnWrite();
        // Besides storing the status, the helper sets presence bit 1 so the status counts as set.
        ApiOutputChargingStatusHistoryList._$$Nest$msetStatus(this.instance, status);
        return this;
    }
}
