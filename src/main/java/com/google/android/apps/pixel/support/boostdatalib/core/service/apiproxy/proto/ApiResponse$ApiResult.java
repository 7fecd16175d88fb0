package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum ApiResponse$ApiResult implements com.google.protobuf.Internal.EnumLite {
    API_UNSPECIFIED(0),
    API_COMPLETE_SUCCESS(1),
    API_COMPLETE_FAILURE(2),
    API_NOT_EXIST(3),
    API_UNSUPPORTED(4),
    API_INVALID_ARGUMENT(5),
    API_TIMEOUT(6),
    API_EXCEPTION(7),
    API_PERMISSION_DENIED(8),
    API_ACCESS_DENIED(9),
    API_NOT_PERMISSION_DENIED(10),
    SIGNAL_FEATURE_NOT_FOUND(11),
    API_INCOMPLETE_FAILURE(12),
    API_SERVER_ERROR(13),
    /**
     * Numbers 14 to 19 are unused, and getResult maps them to UNRECOGNIZED.
     */
    API_UNKNOWN_FAILURE(20),
    UNRECOGNIZED(-1);
    
    private final int value;

    private ApiResponse$ApiResult(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number; it stands for any stored value getResult can't map.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        Buffer$$ExternalSyntheticBUOutline0.m("Can't get the number of an unknown enum value.");
        return 0;
    }
}
