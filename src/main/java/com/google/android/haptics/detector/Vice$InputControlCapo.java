package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Vice$InputControlCapo extends GeneratedMessageLite<Vice$InputControlCapo, Vice$InputControlCapo$Builder> {
  private static volatile Parser PARSER;
  private int bitField0_;
  public static final int ENABLE_FIELD_NUMBER = 1;
  private boolean enable_;
  public final void setEnable$2(boolean value) {

    enable_ = value;
  }

  public static final int CONFIG_FIELD_NUMBER = 2;
  private Vice$InputConfigCapo config_;
  public final void setConfig(Vice$InputConfigCapo value) {
  config_ = value;
      bitField0_ |= 0x00000001;
    }

  public static Vice$InputControlCapo$Builder newBuilder() {
    return (Vice$InputControlCapo$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  // Dispatches on the ordinal of the requested method.
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 3: {
        return new Vice$InputControlCapo();
      }
      case 2: {
          Object[] objects = new Object[] {
            "bitField0_",
            "enable_",
            "config_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007" +
              "\u0002\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return new Vice$InputControlCapo$Builder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Vice$InputControlCapo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: {
        return (byte) 1;
      }
    }
    throw null;
  }


  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final Vice$InputControlCapo DEFAULT_INSTANCE;
  static {
    Vice$InputControlCapo defaultInstance = new Vice$InputControlCapo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Vice$InputControlCapo.class, defaultInstance);
  }
}
