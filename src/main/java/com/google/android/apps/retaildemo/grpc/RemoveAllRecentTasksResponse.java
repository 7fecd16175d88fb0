package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class RemoveAllRecentTasksResponse extends GeneratedMessageLite<RemoveAllRecentTasksResponse, RemoveAllRecentTasksResponse$Builder> {
  private static final RemoveAllRecentTasksResponse DEFAULT_INSTANCE = new RemoveAllRecentTasksResponse();
  private int bitField0_;
  private static volatile Parser PARSER;
  public static final int SUCCESS_FIELD_NUMBER = 1;
  private boolean success_;

  static {
    GeneratedMessageLite.registerDefaultInstance(
        RemoveAllRecentTasksResponse.class, DEFAULT_INSTANCE);
  }

  public static RemoveAllRecentTasksResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RemoveAllRecentTasksResponse$Builder newBuilder() {
    return (RemoveAllRecentTasksResponse$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object lite, Object unused) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        throw null;
      case 2:
        Object[] objArr = {"bitField0_", "success_"};
        String s =
          "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s, objArr);
      case 3:
        return new RemoveAllRecentTasksResponse();
      case 4:
        return new RemoveAllRecentTasksResponse$Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (RemoveAllRecentTasksResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }

  public final void setSuccess$1(boolean success) {
    this.bitField0_ |= 1;
    this.success_ = success;
  }
}
