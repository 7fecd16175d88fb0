/*
 * Builds the wireless charger dock presence output message. Each setter copies the instance on
 * write, hands the field to a static helper that stores it and sets its presence bit, and returns
 * this.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputWirelessChargerDockPresent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiOutputWirelessChargerDockPresent, ApiOutputWirelessChargerDockPresent$Builder> {

  public ApiOutputWirelessChargerDockPresent$Builder(ApiOutputWirelessChargerDockPresent defaultInstance) {
    super(defaultInstance);
  }

    public final ApiOutputWirelessChargerDockPresent$Builder setData(WirelessChargerDockPresent data) {
        copyOnWrite();
        // Replaces any earlier data and sets presence bit 2, apart from the status bit.
        ApiOutputWirelessChargerDockPresent._$$Nest$msetData(this.instance, data);
        return this;
    }

    public final ApiOutputWirelessChargerDockPresent$Builder setStatus(ApiResponse status) {
        copyOnWrite();
        // Sets presence bit 1. Status and data use separate bits, so they can be set in either
        // order.
        ApiOutputWirelessChargerDockPresent._$$Nest$msetStatus(this.instance, status);
        return this;
    }
}
