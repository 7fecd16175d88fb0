package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class ApiResponse extends GeneratedMessageLite<ApiResponse, ApiResponse$Builder> {
    private static final ApiResponse DEFAULT_INSTANCE = new ApiResponse();
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int RESULT_FIELD_NUMBER = 1;
    String errorMessage_ = "";
    int result_;

    public static ApiResponse$Builder newBuilder() {
        return (ApiResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0208", new Object[]{"result_", "errorMessage_"});
            case 3:
                return new ApiResponse();
            case 4:
                return new ApiResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ApiResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new NullPointerException();
        }
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final String getErrorMessage() {
        return this.errorMessage_;
    }

    public final ApiResult getResult() {
        ApiResult result;
        switch (this.result_) {
            case 0:
                result = ApiResult.API_UNSPECIFIED;
                break;
            case 1:
                result = ApiResult.API_COMPLETE_SUCCESS;
                break;
            case 2:
                result = ApiResult.API_COMPLETE_FAILURE;
                break;
            case 3:
                result = ApiResult.API_NOT_EXIST;
                break;
            case 4:
                result = ApiResult.API_UNSUPPORTED;
                break;
            case 5:
                result = ApiResult.API_INVALID_ARGUMENT;
                break;
            case 6:
                result = ApiResult.API_TIMEOUT;
                break;
            case 7:
                result = ApiResult.API_EXCEPTION;
                break;
            case 8:
                result = ApiResult.API_PERMISSION_DENIED;
                break;
            case 9:
                result = ApiResult.API_ACCESS_DENIED;
                break;
            case 10:
                result = ApiResult.API_NOT_PERMISSION_DENIED;
                break;
            case 11:
                result = ApiResult.SIGNAL_FEATURE_NOT_FOUND;
                break;
            case 12:
                result = ApiResult.API_INCOMPLETE_FAILURE;
                break;
            case 13:
                result = ApiResult.API_SERVER_ERROR;
                break;
            case 20:
                result = ApiResult.API_UNKNOWN_FAILURE;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? ApiResult.UNRECOGNIZED : result;
    }

    public final int getResultValue() {
        return this.result_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ApiResponse.class, DEFAULT_INSTANCE);
    }

    public enum ApiResult implements com.google.protobuf.Internal.EnumLite {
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

        private ApiResult(int value) {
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
}
