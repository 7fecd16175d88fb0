package android.app.activitymanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class UidImportance extends GeneratedMessageLite<UidImportance, UidImportance$Builder> {
  private static final UidImportance DEFAULT_INSTANCE;
  public static final int IMPORTANCE_FIELD_NUMBER = 2;
  public static final int PACKAGE_NAME_FIELD_NUMBER = 3;
  private static volatile Parser PARSER;
  public static final int TIMESTAMP_MS_FIELD_NUMBER = 4;
  public static final int UID_FIELD_NUMBER = 1;
  private int bitField0_;
  private int importance_;
  private String packageName_ = "";
  private long timestampMs_;
  private int uid_;

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object unusedArg) {
    // Dispatch on the ordinal of the requested method; ordinal 6 falls through to the parser.
    switch (methodToInvoke.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1008\u0002\u0004\u1002\u0003", new Object[]{"bitField0_", "uid_", "importance_", "packageName_", "timestampMs_"});
      case 3:
        return new UidImportance();
      case 4:
        return new UidImportance$Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        break;
      default:
        throw null;
    }
    Parser parser = PARSER;
    if (parser == null) {
        synchronized (UidImportance.class) {
            parser = PARSER;
            if (parser == null) {
                parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
            }
        }
    }
    return parser;
  }

  public final void setImportance(int value) {
    this.bitField0_ |= 2;
    this.importance_ = value;
  }

  public final void setPackageName(String value) {
    this.bitField0_ |= 4;
    this.packageName_ = value;
  }

  public final void setTimestampMs(long value) {
    this.bitField0_ |= 8;
    this.timestampMs_ = value;
  }

  public final void setUid(int value) {
    this.bitField0_ |= 1;
    this.uid_ = value;
  }

  static {
    UidImportance defaultInstance = new UidImportance();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(UidImportance.class, defaultInstance);
  }

  public static UidImportance getDefaultInstance() {
      return DEFAULT_INSTANCE;
  }

  public static UidImportance$Builder newBuilder() {
    return (UidImportance$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public final int getUid() {
    return this.uid_;
  }

  public final int getImportance() {
    return this.importance_;
  }

  public final String getPackageName() {
    return this.packageName_;
  }

  public final long getTimestampMs() {
    return this.timestampMs_;
  }
}
