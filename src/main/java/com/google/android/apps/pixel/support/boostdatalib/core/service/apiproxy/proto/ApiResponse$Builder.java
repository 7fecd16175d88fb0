/*
 * Builds ApiResponse messages that hold a result code and an error message. Each setter copies the
 * instance first, then writes its field directly.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ApiResponse, ApiResponse$Builder> {
    public ApiResponse$Builder(ApiResponse instance) {
        super(instance);
    }

    public final ApiResponse$Builder setErrorMessage(String str) {
        copyOnWrite();
        this.instance.getClass();
        this.instance.errorMessage_ = str;
        return this;
    }

    public final ApiResponse$Builder setResult(ApiResponse.ApiResult value) {
        copyOnWrite();
        this.instance.getClass();
        // Stores the enum's wire number rather than the constant, so API_TIMEOUT is stored as 6,
        // and getResult maps it back. A null value throws NullPointerException here.
        this.instance.result_ = value.getNumber();
        return this;
    }
}
