/*
 * Builder for ApiOutputWirelessChargerAuthResult, which its parent's newBuilder and dynamicMethod
 * always create from DEFAULT_INSTANCE.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputWirelessChargerAuthResult$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiOutputWirelessChargerAuthResult, ApiOutputWirelessChargerAuthResult$Builder> {
  /**
   * Passes the prototype straight to the base builder.
   */
  public ApiOutputWirelessChargerAuthResult$Builder(ApiOutputWirelessChargerAuthResult lite) {
    super(lite);
  }

    public final ApiOutputWirelessChargerAuthResult$Builder setData(WirelessChargerAuthResult data_) {
        copyOnWrite();
        this.instance.setData(data_);
        return this;
    }

    public final ApiOutputWirelessChargerAuthResult$Builder setStatus(ApiResponse status_) {
        copyOnWrite();
        this.instance.setStatus(status_);
        return this;
    }
}
