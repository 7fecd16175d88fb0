package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class UpdateAppOpRequest extends GeneratedMessageLite<UpdateAppOpRequest, UpdateAppOpRequest$Builder> {
   public static final int APP_OP_FIELD_NUMBER = 1;
   public static final int UID_FIELD_NUMBER = 2;
   public static final int PACKAGE_NAME_FIELD_NUMBER = 3;
   public static final int MODE_FIELD_NUMBER = 4;
   private static final UpdateAppOpRequest DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   private int bitField0_;
   private String appOp_;
   private int uid_;
   private String packageName_;
   private int mode_;

   private UpdateAppOpRequest() {
      this.appOp_ = "";
      this.packageName_ = "";
   }

   public final String getAppOp() {
      return this.appOp_;
   }

   public final int getUid() {
      return this.uid_;
   }

   public final String getPackageName() {
      return this.packageName_;
   }

   public final int getMode() {
      return this.mode_;
   }

   public static UpdateAppOpRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
      switch(method.ordinal()) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] fieldNames = new Object[]{"bitField0_", "appOp_", "uid_", "packageName_", "mode_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1004\u0001\u0003\u1208\u0002\u0004\u1004\u0003", fieldNames);
      case 3:
         return new UpdateAppOpRequest();
      case 4:
         return new UpdateAppOpRequest$Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(UpdateAppOpRequest.class) {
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

   static {
      DEFAULT_INSTANCE = new UpdateAppOpRequest();
      GeneratedMessageLite.registerDefaultInstance(UpdateAppOpRequest.class, DEFAULT_INSTANCE);
   }
}
