package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ApiOutputWirelessChargerAuthResult extends GeneratedMessageLite<ApiOutputWirelessChargerAuthResult, ApiOutputWirelessChargerAuthResult$Builder> {

  private int bitField0_;
  public static final int STATUS_FIELD_NUMBER = 1;
  private ApiResponse status_;

  public static final int DATA_FIELD_NUMBER = 2;
  private WirelessChargerAuthResult data_;

  private static final ApiOutputWirelessChargerAuthResult DEFAULT_INSTANCE;

  static {
    ApiOutputWirelessChargerAuthResult defaultInstance = new
        ApiOutputWirelessChargerAuthResult();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        ApiOutputWirelessChargerAuthResult.class, DEFAULT_INSTANCE);
  }

  public static ApiOutputWirelessChargerAuthResult$Builder newBuilder() {
    return (ApiOutputWirelessChargerAuthResult$Builder)
        DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
    // Dispatches on the ordinal of the requested protobuf-lite operation.
    switch (invoke.ordinal()) {
      case 3: {
        return new ApiOutputWirelessChargerAuthResult();
      }
      case 4: {
        return new ApiOutputWirelessChargerAuthResult$Builder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "status_",
            "data_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001" +
              "\u1009\u0000\u0002\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ApiOutputWirelessChargerAuthResult.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case 0: {
      return (byte) 1;
    }
    }
    throw null;
  }

  public final void setData(WirelessChargerAuthResult data_) {
    this.data_ = data_;
    bitField0_ |= 2;
  }

  public final void setStatus(ApiResponse status_) {
    this.status_ = status_;
    bitField0_ |= 1;
  }

  private static volatile Parser PARSER;
}
