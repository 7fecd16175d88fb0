package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ApiResponse extends GeneratedMessageLite {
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
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite other) {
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

    public final ApiResponse$ApiResult getResult() {
        ApiResponse$ApiResult result;
        switch (this.result_) {
            case 0:
                result = ApiResponse$ApiResult.API_UNSPECIFIED;
                break;
            case 1:
                result = ApiResponse$ApiResult.API_COMPLETE_SUCCESS;
                break;
            case 2:
                result = ApiResponse$ApiResult.API_COMPLETE_FAILURE;
                break;
            case 3:
                result = ApiResponse$ApiResult.API_NOT_EXIST;
                break;
            case 4:
                result = ApiResponse$ApiResult.API_UNSUPPORTED;
                break;
            case 5:
                result = ApiResponse$ApiResult.API_INVALID_ARGUMENT;
                break;
            case 6:
                result = ApiResponse$ApiResult.API_TIMEOUT;
                break;
            case 7:
                result = ApiResponse$ApiResult.API_EXCEPTION;
                break;
            case 8:
                result = ApiResponse$ApiResult.API_PERMISSION_DENIED;
                break;
            case 9:
                result = ApiResponse$ApiResult.API_ACCESS_DENIED;
                break;
            case 10:
                result = ApiResponse$ApiResult.API_NOT_PERMISSION_DENIED;
                break;
            case 11:
                result = ApiResponse$ApiResult.SIGNAL_FEATURE_NOT_FOUND;
                break;
            case 12:
                result = ApiResponse$ApiResult.API_INCOMPLETE_FAILURE;
                break;
            case 13:
                result = ApiResponse$ApiResult.API_SERVER_ERROR;
                break;
            case 20:
                result = ApiResponse$ApiResult.API_UNKNOWN_FAILURE;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? ApiResponse$ApiResult.UNRECOGNIZED : result;
    }

    public final int getResultValue() {
        return this.result_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ApiResponse.class, DEFAULT_INSTANCE);
    }
}
