/*
 * A protobuf lite builder for the screen state event that only passes the default instance to its
 * base class.
 */
package com.google.pixel.contexthub.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class WallabyNano$ScreenStateEvent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public WallabyNano$ScreenStateEvent$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
