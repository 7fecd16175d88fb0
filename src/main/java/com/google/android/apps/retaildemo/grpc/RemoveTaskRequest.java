package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class RemoveTaskRequest extends GeneratedMessageLite<RemoveTaskRequest, RemoveTaskRequest$Builder> {
  private static final RemoveTaskRequest DEFAULT_INSTANCE = new RemoveTaskRequest();
  private int bitField0_;
  private static volatile Parser PARSER;
  public static final int TASK_ID_FIELD_NUMBER = 1;
  private int taskId_;

  static {
    GeneratedMessageLite.registerDefaultInstance(RemoveTaskRequest.class, DEFAULT_INSTANCE);
  }

  public static RemoveTaskRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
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
        Object[] objArr = {"bitField0_", "taskId_"};
        String s = "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, s, objArr);
      case 3:
        return new RemoveTaskRequest();
      case 4:
        return new RemoveTaskRequest$Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (RemoveTaskRequest.class) {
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

  public final int getTaskId() {
    return this.taskId_;
  }

  final void setTaskId(int taskId) {
    this.bitField0_ |= 1;
    this.taskId_ = taskId;
  }
}
