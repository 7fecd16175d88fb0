package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ApiResponse$Builder(GeneratedMessageLite instance) {
        super(instance);
    }

    public final void setErrorMessage(String str) {
        // copyOnWrite runs first so the builder never changes a message it shares.
        copyOnWrite();
        ((ApiResponse) this.instance).getClass();
        ((ApiResponse) this.instance).errorMessage_ = str;
    }

    /**
     * Only the number is stored, so getResult maps it back to the same constant.
     */
    public final void setResult(ApiResponse$ApiResult value) {
        copyOnWrite();
        ((ApiResponse) this.instance).getClass();
        ((ApiResponse) this.instance).result_ = value.getNumber();
    }
}
