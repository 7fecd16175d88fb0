/*
 * Builds NotifyChargingQualityStatusChangedRequest messages. setStatus stores the enum's number in
 * the message that the builder wraps.
 */
package com.google.android.clockwork.api.charginquality;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class NotifyChargingQualityStatusChangedRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NotifyChargingQualityStatusChangedRequest, NotifyChargingQualityStatusChangedRequest$Builder> {
  public NotifyChargingQualityStatusChangedRequest$Builder(NotifyChargingQualityStatusChangedRequest defaultInstance) {
      super(defaultInstance);
  }

  public NotifyChargingQualityStatusChangedRequest$Builder setStatus(ChargingQualityStatus value) {
    // Gives the builder its own mutable copy first, so messages already built and the default
    // instance stay unchanged.
    copyOnWrite();
    // Passing UNRECOGNIZED stores 0, because getNumber maps it to 0.
    instance.setStatus$1(value);
    return this;
  }
}
