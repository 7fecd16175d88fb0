package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

/**
 * Output of the wireless charger dock present query: a response status and whether the wireless
 * charger dock is present.
 */
public final class ApiOutputWirelessChargerDockPresent extends GeneratedMessageLite<ApiOutputWirelessChargerDockPresent, ApiOutputWirelessChargerDockPresent$Builder> {
  /** The data field number. */
  public static final int DATA_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  /** The status field number. */
  public static final int STATUS_FIELD_NUMBER = 1;
  private static final ApiOutputWirelessChargerDockPresent DEFAULT_INSTANCE = new ApiOutputWirelessChargerDockPresent();
  private int bitField0_;
  private WirelessChargerDockPresent data_;
  private ApiResponse status_;

  static {
    GeneratedMessageLite.registerDefaultInstance(ApiOutputWirelessChargerDockPresent.class, DEFAULT_INSTANCE);
  }

  public static void _$$Nest$msetData(ApiOutputWirelessChargerDockPresent present, WirelessChargerDockPresent data) {
    present.data_ = data;
    present.bitField0_ |= 2;
  }

  public static void _$$Nest$msetStatus(ApiOutputWirelessChargerDockPresent present, ApiResponse status) {
    present.status_ = status;
    present.bitField0_ |= 1;
  }

  public static ApiOutputWirelessChargerDockPresent$Builder newBuilder() {
    return (ApiOutputWirelessChargerDockPresent$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case  0 : {
        return (byte) 1;
      }

      case  2 : {
        Object[] objects = new Object[] {"bitField0_", "status_", "data_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001", objects);
      }

      case  3 : {
        return new ApiOutputWirelessChargerDockPresent();
      }

      case  4 : {
        return new ApiOutputWirelessChargerDockPresent$Builder(DEFAULT_INSTANCE);
      }

      case  5 : {
        return DEFAULT_INSTANCE;
      }

      case  6 : {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ApiOutputWirelessChargerDockPresent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      default:
        break;
    }
    throw null;
  }
}
