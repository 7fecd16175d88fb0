package com.google.android.pixelsystemservice;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class ConfigurePssRequest extends GeneratedMessageLite {
   public static final int ELAPSED_REALTIME_MILLIS_FIELD_NUMBER = 2;
   private static volatile Parser PARSER;
   public static final int PSS_MODULE_CONFIGURATION_FIELD_NUMBER = 1;
   private static final ConfigurePssRequest DEFAULT_INSTANCE = new ConfigurePssRequest();
   private int bitField0_;
   private long elapsedRealtimeMillis_;
   private com.google.protobuf.Internal.ProtobufList pssModuleConfiguration_ = emptyProtobufList();
   
   static {
      GeneratedMessageLite.registerDefaultInstance(ConfigurePssRequest.class, DEFAULT_INSTANCE);
   }
   
   public final com.google.protobuf.Internal.ProtobufList getPssModuleConfigurationList() {
      return this.pssModuleConfiguration_;
   }
   
   public final long getElapsedRealtimeMillis() {
      return this.elapsedRealtimeMillis_;
   }
   
   @Override
   public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"bitField0_", "pssModuleConfiguration_", PssModuleConfiguration.class, "elapsedRealtimeMillis_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\u1002\0", objects);
      case 3:
         return new ConfigurePssRequest();
      case 4:
         return new ConfigurePssRequest$Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(ConfigurePssRequest.class) {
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
   
   public static ConfigurePssRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
   
   public static ConfigurePssRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return (ConfigurePssRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }
   
   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }
}
