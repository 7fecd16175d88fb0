package com.google.android.pixelsystemservice;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ConfigurePssResponse extends GeneratedMessageLite {
   private static volatile Parser PARSER;
   private static final ConfigurePssResponse DEFAULT_INSTANCE = new ConfigurePssResponse();
   
   @Override
   public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\0", (Object[])null);
      case 3:
         return new ConfigurePssResponse();
      case 4:
         return new ConfigurePssResponse$Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(ConfigurePssResponse.class) {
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
      GeneratedMessageLite.registerDefaultInstance(ConfigurePssResponse.class, DEFAULT_INSTANCE);
   }
   
   public static ConfigurePssResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
   
   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }
}
