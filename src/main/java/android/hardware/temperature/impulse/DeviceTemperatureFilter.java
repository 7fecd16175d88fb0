package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class DeviceTemperatureFilter
  extends GeneratedMessageLite<DeviceTemperatureFilter, DeviceTemperatureFilter$Builder>
{
  public static final int DEVICE_TEMPERATURE_TYPE_FIELD_NUMBER = 1;
  private static final DeviceTemperatureFilter DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public static final int SAMPLING_INTERVAL_MS_FIELD_NUMBER = 3;
  public static final int TEMPERATURE_DELTAS_FIELD_NUMBER = 5;
  public static final int TEMPERATURE_RANGES_FIELD_NUMBER = 4;
  public static final int TEMPERATURE_SOURCE_FIELD_NUMBER = 2;
  public static final int USE_SEPARATE_THREAD_FIELD_NUMBER = 6;
  private int bitField0_;
  private int deviceTemperatureType_;
  private int samplingIntervalMs_;
  private int temperatureSource_;
  private boolean useSeparateThread_;
  private com.google.protobuf.Internal.ProtobufList temperatureDeltas_ = emptyProtobufList();
  private com.google.protobuf.Internal.ProtobufList temperatureRanges_ = emptyProtobufList();
  
  static
  {
    DeviceTemperatureFilter defaultInstance = new DeviceTemperatureFilter();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DeviceTemperatureFilter.class, defaultInstance);
  }
  
  public static DeviceTemperatureFilter getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  // Protobuf-lite runtime hook, dispatched on the MethodToInvoke ordinal.
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg, Object unusedArg)
  {
    switch (method.ordinal())
    {
    default: 
      throw null;
    case 6: 
      Parser parser = PARSER;
      if (parser == null) {
        synchronized (DeviceTemperatureFilter.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    case 5: 
      return DEFAULT_INSTANCE;
    case 4: 
      return new DeviceTemperatureFilter$Builder(DEFAULT_INSTANCE);
    case 3: 
      return new DeviceTemperatureFilter();
    case 2: 
      return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\0\u0001\u0001\u0006\u0006\0\u0002\0\u0001\u1004\0\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u001b\u0005\u001b\u0006\u1007\u0003", new Object[] { "bitField0_", "deviceTemperatureType_", "temperatureSource_", "samplingIntervalMs_", "temperatureRanges_", TemperatureRange.class, "temperatureDeltas_", TemperatureDelta.class, "useSeparateThread_" });
    case 0: 
      return Byte.valueOf((byte)1);
    }
  }
  
  public final int getDeviceTemperatureType()
  {
    return this.deviceTemperatureType_;
  }
  
  public final int getSamplingIntervalMs()
  {
    return this.samplingIntervalMs_;
  }
  
  public final com.google.protobuf.Internal.ProtobufList<TemperatureDelta> getTemperatureDeltasList()
  {
    return this.temperatureDeltas_;
  }
  
  public final com.google.protobuf.Internal.ProtobufList<TemperatureDelta> getTemperatureDeltasOrBuilderList()
  {
    return this.temperatureDeltas_;
  }
  
  public final com.google.protobuf.Internal.ProtobufList<TemperatureRange> getTemperatureRangesList()
  {
    return this.temperatureRanges_;
  }
  
  public final int getTemperatureSource()
  {
    return this.temperatureSource_;
  }
  
  public final boolean getUseSeparateThread()
  {
    return this.useSeparateThread_;
  }
}
