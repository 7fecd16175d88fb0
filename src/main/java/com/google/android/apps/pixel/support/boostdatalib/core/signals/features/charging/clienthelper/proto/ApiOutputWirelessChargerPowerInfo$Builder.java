/*
 * Builder for ApiOutputWirelessChargerPowerInfo, which its parent's newBuilder and dynamicMethod
 * always create from DEFAULT_INSTANCE.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputWirelessChargerPowerInfo$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiOutputWirelessChargerPowerInfo, ApiOutputWirelessChargerPowerInfo$Builder> {
  /**
   * Passes the prototype straight to the base builder.
   */
  public ApiOutputWirelessChargerPowerInfo$Builder(ApiOutputWirelessChargerPowerInfo lite) {
    super(lite);
  }

    public final ApiOutputWirelessChargerPowerInfo$Builder setData(WirelessChargerPowerInfo data_) {
        copyOnWrite();
        this.instance.setData(data_);
        return this;
    }

    public final ApiOutputWirelessChargerPowerInfo$Builder setStatus(ApiResponse status_) {
        copyOnWrite();
        this.instance.setStatus(status_);
        return this;
    }
}
