package com.google.android.clockwork.api.charginquality;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class NotifyChargingQualityStatusChangedRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
  /**
   * Receives the request's DEFAULT_INSTANCE from its NEW_BUILDER case, which newBuilder() invokes.
   */
  public NotifyChargingQualityStatusChangedRequest$Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
  }
}
