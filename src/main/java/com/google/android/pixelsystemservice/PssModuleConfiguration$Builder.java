/*
 * A protobuf-lite builder for PssModuleConfiguration messages. It starts from the message's
 * default instance and adds no methods of its own.
 */
package com.google.android.pixelsystemservice;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class PssModuleConfiguration$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public PssModuleConfiguration$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
