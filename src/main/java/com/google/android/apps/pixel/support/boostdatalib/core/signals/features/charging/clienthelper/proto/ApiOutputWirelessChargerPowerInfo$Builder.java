/*
 * Builder for ApiOutputWirelessChargerPowerInfo, which its parent's newBuilder and dynamicMethod
 * always create from DEFAULT_INSTANCE.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputWirelessChargerPowerInfo$Builder extends
    com.google.protobuf.GeneratedMessageLite.Builder {
  /**
   * Passes the prototype straight to the base builder.
   */
  public ApiOutputWirelessChargerPowerInfo$Builder(GeneratedMessageLite lite) {
    super(lite);
  }
}
