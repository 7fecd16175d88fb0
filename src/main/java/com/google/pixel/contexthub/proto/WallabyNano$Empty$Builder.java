/*
 * Protobuf lite builder for the empty message, seeded with the default instance it is given.
 */
package com.google.pixel.contexthub.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class WallabyNano$Empty$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public WallabyNano$Empty$Builder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
