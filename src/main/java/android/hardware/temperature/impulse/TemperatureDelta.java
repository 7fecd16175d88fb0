package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class TemperatureDelta
  extends GeneratedMessageLite<TemperatureDelta, TemperatureDelta$Builder>
{
  private static final TemperatureDelta DEFAULT_INSTANCE;
  public static final int DELTA_FIELD_NUMBER = 2;
  public static final int INDEX_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  private int bitField0_;
  private float delta_;
  private int index_;
  
  static
  {
    TemperatureDelta defaultInstance = new TemperatureDelta();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(TemperatureDelta.class, defaultInstance);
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
        synchronized (TemperatureDelta.class)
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
      return new TemperatureDelta$Builder(DEFAULT_INSTANCE);
    case 3: 
      return new TemperatureDelta();
    case 2: 
      return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1004\0\u0002\u1001\u0001", new Object[] { "bitField0_", "index_", "delta_" });
    case 0: 
      return Byte.valueOf((byte)1);
    }
  }
  
  public final float getDelta()
  {
    return this.delta_;
  }
  
  public final int getIndex()
  {
    return this.index_;
  }
}
