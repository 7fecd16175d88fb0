/*
 * Builds ApiOutputBoolean messages. Each setter copies the instance first, then writes through the
 * message's static setters and returns this for chaining.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputBoolean$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiOutputBoolean, ApiOutputBoolean$Builder> {
    public ApiOutputBoolean$Builder(ApiOutputBoolean instance) {
        super(instance);
    }

    public final ApiOutputBoolean$Builder setData(boolean value) {
        // copyOnWrite keeps the builder from changing the default instance or a message it has
        // already built.
        copyOnWrite();
        ApiOutputBoolean.setData(this.instance, value);
        return this;
    }

    /**
     * Unlike setData, this also sets the low bit of bitField0_, which marks status as present.
     */
    public final ApiOutputBoolean$Builder setStatus(ApiResponse value) {
        copyOnWrite();
        ApiOutputBoolean.setStatus(this.instance, value);
        return this;
    }
}
