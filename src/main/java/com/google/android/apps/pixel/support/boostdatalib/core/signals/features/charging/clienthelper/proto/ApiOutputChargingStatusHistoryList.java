package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

/**
 * Output of the charging status history query: a response status and a list of charging status
 * history records.
 */
public final class ApiOutputChargingStatusHistoryList extends GeneratedMessageLite<ApiOutputChargingStatusHistoryList, ApiOutputChargingStatusHistoryList$Builder> {
  /** The data field number. */
  public static final int DATA_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  /** The status field number. */
  public static final int STATUS_FIELD_NUMBER = 1;
  private static final ApiOutputChargingStatusHistoryList DEFAULT_INSTANCE = new ApiOutputChargingStatusHistoryList();
  private int bitField0_;
  private ApiResponse status_;
  private com.google.protobuf.Internal.ProtobufList data_ = emptyProtobufList();

  static {
    GeneratedMessageLite.registerDefaultInstance(ApiOutputChargingStatusHistoryList.class, DEFAULT_INSTANCE);
  }

  public static void _$$Nest$maddAllData(ApiOutputChargingStatusHistoryList list, Iterable iterable) {
    com.google.protobuf.Internal.ProtobufList data = list.data_;
    // Copy into a larger mutable list before appending if the current one is immutable.
    if (!data.isModifiable()) {
      list.data_ = data.mutableCopyWithCapacity(data.size() * 2);
    }
    AbstractMessageLite.addAll(iterable, list.data_);
  }

  public static void _$$Nest$msetStatus(ApiOutputChargingStatusHistoryList list, ApiResponse status) {
    list.status_ = status;
    list.bitField0_ |= 1;
  }

  public static ApiOutputChargingStatusHistoryList$Builder newBuilder() {
    return (ApiOutputChargingStatusHistoryList$Builder) DEFAULT_INSTANCE.createBuilder();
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
        Object[] objects = new Object[] {"bitField0_", "status_", "data_", ChargingStatusHistory.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b", objects);
      }

      case  3 : {
        return new ApiOutputChargingStatusHistoryList();
      }

      case  4 : {
        return new ApiOutputChargingStatusHistoryList$Builder(DEFAULT_INSTANCE);
      }

      case  5 : {
        return DEFAULT_INSTANCE;
      }

      case  6 : {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ApiOutputChargingStatusHistoryList.class) {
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
