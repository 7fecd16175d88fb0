package com.google.android.clockwork.api.charginquality;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class NotifyChargingQualityStatusChangedResponse extends GeneratedMessageLite {
  private static final NotifyChargingQualityStatusChangedResponse DEFAULT_INSTANCE;
  private static volatile Parser PARSER;

  @java.lang.Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NotifyChargingQualityStatusChangedResponse();
      }
      case NEW_BUILDER: {
        return new NotifyChargingQualityStatusChangedResponse$Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (NotifyChargingQualityStatusChangedResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw null;
  }


  static {
    NotifyChargingQualityStatusChangedResponse defaultInstance = new NotifyChargingQualityStatusChangedResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      NotifyChargingQualityStatusChangedResponse.class, defaultInstance);
  }

  public static NotifyChargingQualityStatusChangedResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
