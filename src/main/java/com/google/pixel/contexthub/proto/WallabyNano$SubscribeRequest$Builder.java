/*
 * Builder for the subscribe request, whose only setter stores a fixed flag in the message being
 * built.
 */
package com.google.pixel.contexthub.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class WallabyNano$SubscribeRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public WallabyNano$SubscribeRequest$Builder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

    public final WallabyNano$SubscribeRequest$Builder setFlag() {
        // Copies the instance first so that messages already built stay unchanged.
        copyOnWrite();
        WallabyNano$SubscribeRequest.setFlag((WallabyNano$SubscribeRequest) this.instance);
        return this;
    }
}
