/*
 * Builder for the response message. The message has no fields, so the builder only wraps the
 * default instance it is given.
 */
package com.google.android.clockwork.api.charginquality;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class NotifyChargingQualityStatusChangedResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public NotifyChargingQualityStatusChangedResponse$Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
  }
}
