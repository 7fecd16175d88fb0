package com.google.android.clockwork.api.charginquality;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class NotifyChargingQualityStatusChangedRequest extends GeneratedMessageLite<NotifyChargingQualityStatusChangedRequest, NotifyChargingQualityStatusChangedRequest$Builder> {

  public static final int STATUS_FIELD_NUMBER = 1;
  private static final NotifyChargingQualityStatusChangedRequest DEFAULT_INSTANCE;
  private int status_;
  private static volatile Parser PARSER;


  public final void setStatus$1(
      ChargingQualityStatus value) {
    status_ = value.getNumber();
  }

  @java.lang.Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NotifyChargingQualityStatusChangedRequest();
      }
      case NEW_BUILDER: {
        return new NotifyChargingQualityStatusChangedRequest$Builder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "status_"
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (NotifyChargingQualityStatusChangedRequest.class) {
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
    NotifyChargingQualityStatusChangedRequest defaultInstance = new NotifyChargingQualityStatusChangedRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      NotifyChargingQualityStatusChangedRequest.class, defaultInstance);
  }

  public static NotifyChargingQualityStatusChangedRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NotifyChargingQualityStatusChangedRequest$Builder newBuilder() {
    return (NotifyChargingQualityStatusChangedRequest$Builder) DEFAULT_INSTANCE.dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
  }

}
