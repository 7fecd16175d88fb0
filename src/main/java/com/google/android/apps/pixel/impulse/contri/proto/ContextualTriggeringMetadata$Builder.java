/*
 * Builder for ContextualTriggeringMetadata, created by that message's dynamicMethod; its
 * constructor only hands the given default instance to the protobuf-lite base.
 */
package com.google.android.apps.pixel.impulse.contri.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ContextualTriggeringMetadata$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ContextualTriggeringMetadata$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
