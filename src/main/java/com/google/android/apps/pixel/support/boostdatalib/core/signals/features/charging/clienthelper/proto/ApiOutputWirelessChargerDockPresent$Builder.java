package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputWirelessChargerDockPresent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {

  /**
   * The message's dynamicMethod passes DEFAULT_INSTANCE here; newBuilder reaches it through
   * createBuilder.
   */
  public ApiOutputWirelessChargerDockPresent$Builder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
