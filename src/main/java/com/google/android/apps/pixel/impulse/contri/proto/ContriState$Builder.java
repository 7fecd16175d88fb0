/*
 * Builder for ContriState, made by ContriState's dynamicMethod; it only passes the default
 * instance to the protobuf-lite base builder.
 */
package com.google.android.apps.pixel.impulse.contri.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ContriState$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ContriState$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
