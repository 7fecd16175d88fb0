package com.google.android.pixelsystemservice;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ImpulseConfiguration extends GeneratedMessageLite {
   private static volatile Parser PARSER;
   private static final ImpulseConfiguration DEFAULT_INSTANCE = new ImpulseConfiguration();
   private int bitField0_;
   private long minTemperatureSamplingIntervalMillis_;
   private long usageStatsQueryPeriodMillis_;
   private long usageStatsQueryDelayMillis_;
   private boolean enableContriDebugMode_;
   public static final int MIN_TEMPERATURE_SAMPLING_INTERVAL_MILLIS_FIELD_NUMBER = 1;
   public static final int USAGE_STATS_QUERY_PERIOD_MILLIS_FIELD_NUMBER = 2;
   public static final int USAGE_STATS_QUERY_DELAY_MILLIS_FIELD_NUMBER = 3;
   public static final int ENABLE_CONTRI_DEBUG_MODE_FIELD_NUMBER = 4;
   
   public final long getMinTemperatureSamplingIntervalMillis() {
      return this.minTemperatureSamplingIntervalMillis_;
   }
   
   public final boolean hasUsageStatsQueryPeriodMillis() {
      return (this.bitField0_ & 2) != 0;
   }
   
   public final long getUsageStatsQueryPeriodMillis() {
      return this.usageStatsQueryPeriodMillis_;
   }
   
   public final boolean hasUsageStatsQueryDelayMillis() {
      return (this.bitField0_ & 4) != 0;
   }
   
   public final long getUsageStatsQueryDelayMillis() {
      return this.usageStatsQueryDelayMillis_;
   }
   
   public final boolean getEnableContriDebugMode() {
      return this.enableContriDebugMode_;
   }
   
   @Override
   public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"bitField0_", "minTemperatureSamplingIntervalMillis_", "usageStatsQueryPeriodMillis_", "usageStatsQueryDelayMillis_", "enableContriDebugMode_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u1002\0\u0002\u1002\u0001\u0003\u1002\u0002\u0004\u1007\u0003", objects);
      case 3:
         return new ImpulseConfiguration();
      case 4:
         return new ImpulseConfiguration$Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(ImpulseConfiguration.class) {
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
      GeneratedMessageLite.registerDefaultInstance(ImpulseConfiguration.class, DEFAULT_INSTANCE);
   }
   
   public static ImpulseConfiguration getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
   
   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }
}
