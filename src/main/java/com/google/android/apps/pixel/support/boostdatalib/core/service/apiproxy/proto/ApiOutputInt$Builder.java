/*
 * Builds ApiOutputInt messages by writing the fields of the copied instance directly. Each setter
 * returns this for chaining.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputInt$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiOutputInt, ApiOutputInt$Builder> {
    public ApiOutputInt$Builder(ApiOutputInt instance) {
        super(instance);
    }

    public final ApiOutputInt$Builder setData(int value) {
        copyOnWrite();
        // data_ is written plainly, and no presence bit is set for it.
        this.instance.data_ = value;
        return this;
    }

    public final ApiOutputInt$Builder setStatus(ApiResponse value) {
        copyOnWrite();
        this.instance.getClass();
        this.instance.status_ = value;
        ApiOutputInt apiOutputInt = this.instance;
        // Setting the low bit records that status is present. Only this setter touches bitField0_.
        apiOutputInt.bitField0_ = 1 | apiOutputInt.bitField0_;
        return this;
    }
}
