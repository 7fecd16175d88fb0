package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class UpdateAppOpResponse extends GeneratedMessageLite<UpdateAppOpResponse, UpdateAppOpResponse$Builder> {
   private static final UpdateAppOpResponse DEFAULT_INSTANCE = new UpdateAppOpResponse();
   private static volatile Parser PARSER;

   public static UpdateAppOpResponse getDefaultInstance() {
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
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case 3:
         return new UpdateAppOpResponse();
      case 4:
         return new UpdateAppOpResponse$Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(UpdateAppOpResponse.class) {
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
      GeneratedMessageLite.registerDefaultInstance(UpdateAppOpResponse.class, DEFAULT_INSTANCE);
   }
}
