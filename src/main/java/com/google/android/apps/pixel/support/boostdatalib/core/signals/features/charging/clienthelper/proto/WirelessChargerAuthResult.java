package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class WirelessChargerAuthResult
        extends GeneratedMessageLite<WirelessChargerAuthResult, WirelessChargerAuthResult$Builder> {
    public static final int ERRORS_FIELD_NUMBER = 3;
    public static final int PIXEL_FIELD_NUMBER = 2;
    public static final int WPC_FIELD_NUMBER = 1;
    private static final WirelessChargerAuthResult DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private int errors_;
    private int pixel_;
    private int wpc_;

    public static WirelessChargerAuthResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WirelessChargerAuthResult$Builder newBuilder() {
        return (WirelessChargerAuthResult$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WirelessChargerAuthResult();
            case NEW_BUILDER:
                return new WirelessChargerAuthResult$Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\f\u0003\f", new Object[]{"wpc_", "pixel_", "errors_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WirelessChargerAuthResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    static {
        WirelessChargerAuthResult wirelessChargerAuthResult = new WirelessChargerAuthResult();
        DEFAULT_INSTANCE = wirelessChargerAuthResult;
        GeneratedMessageLite.registerDefaultInstance(WirelessChargerAuthResult.class, wirelessChargerAuthResult);
    }

    public final WirelessChargerAuthResultType getWpc() {
        WirelessChargerAuthResultType forNumber = WirelessChargerAuthResultType.forNumber(this.wpc_);
        return forNumber == null ? WirelessChargerAuthResultType.UNRECOGNIZED : forNumber;
    }

    public final void setWpc(WirelessChargerAuthResultType value) {
        this.wpc_ = value.getNumber();
    }

    public final WirelessChargerAuthResultType getPixel() {
        WirelessChargerAuthResultType forNumber = WirelessChargerAuthResultType.forNumber(this.pixel_);
        return forNumber == null ? WirelessChargerAuthResultType.UNRECOGNIZED : forNumber;
    }

    public final void setPixel(WirelessChargerAuthResultType value) {
        this.pixel_ = value.getNumber();
    }

    public final WirelessChargerAuthErrorType getErrors() {
        WirelessChargerAuthErrorType type;
        switch (this.errors_) {
            case 0:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_NONE;
                break;
            case 1:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_WLC_API;
                break;
            case 2:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_PIXEL_EXKEY;
                break;
            case 4:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_PIXEL_CHALLENGE;
                break;
            case 8:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_PIXEL_LIB;
                break;
            case 16:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_WPC_CERT;
                break;
            case 32:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_WPC_CERT_LEN;
                break;
            case 64:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_WPC_CERT_ROOT;
                break;
            case 128:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_WPC_CERT_LIB;
                break;
            case 256:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_WPC_CHALLENGE;
                break;
            case 512:
                type = WirelessChargerAuthErrorType.AUTH_ERROR_TYPE_WPC_CHALLENGE_LIB;
                break;
            default:
                type = null;
                break;
        }
        return type == null ? WirelessChargerAuthErrorType.UNRECOGNIZED : type;
    }

    public final void setErrors(WirelessChargerAuthErrorType value) {
        this.errors_ = value.getNumber();
    }
}
