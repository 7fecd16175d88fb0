package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Has no setters; ApiOutputBoolean's static setters change a message directly.
 */
public final class ApiOutputBoolean$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ApiOutputBoolean$Builder(GeneratedMessageLite instance) {
        super(instance);
    }
}
