package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class DeviceTemperatureSelector
  extends GeneratedMessageLite<DeviceTemperatureSelector, DeviceTemperatureSelector$Builder>
{
  public static final int DEVICE_TEMPERATURE_TYPE_FIELD_NUMBER = 1;
  private static final DeviceTemperatureSelector DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public static final int TEMPERATURE_SOURCE_FIELD_NUMBER = 2;
  private int bitField0_;
  private int deviceTemperatureType_;
  private int temperatureSource_;
  
  static
  {
    DeviceTemperatureSelector defaultInstance = new DeviceTemperatureSelector();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DeviceTemperatureSelector.class, defaultInstance);
  }
  
  public static DeviceTemperatureSelector getDefaultInstance()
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
        synchronized (DeviceTemperatureSelector.class)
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
      return new DeviceTemperatureSelector$Builder(DEFAULT_INSTANCE);
    case 3: 
      return new DeviceTemperatureSelector();
    case 2: 
      return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1004\0\u0002\u1004\u0001", new Object[] { "bitField0_", "deviceTemperatureType_", "temperatureSource_" });
    case 0: 
      return Byte.valueOf((byte)1);
    }
  }
  
  public final int getDeviceTemperatureType()
  {
    return this.deviceTemperatureType_;
  }
  
  public final int getTemperatureSource()
  {
    return this.temperatureSource_;
  }
}
