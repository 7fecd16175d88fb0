package android.app.activitymanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class AmOnUidImportanceListenerFilter extends GeneratedMessageLite<AmOnUidImportanceListenerFilter, AmOnUidImportanceListenerFilter$Builder> {
  private static final AmOnUidImportanceListenerFilter DEFAULT_INSTANCE;
  public static final int ALL_PACKAGES_FIELD_NUMBER = 3;
  public static final int IMPORTANCE_CUTPOINT_FIELD_NUMBER = 1;
  public static final int INTERESTED_PACKAGES_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  private boolean allPackages_;
  private int bitField0_;
  private int importanceCutpoint_ = 100;
  private com.google.protobuf.Internal.ProtobufList interestedPackages_ = emptyProtobufList();

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object unusedArg) {
    // Dispatch on the ordinal of the requested method; ordinal 6 falls through to the parser.
    switch (methodToInvoke.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        Object[] fields = {"bitField0_", "importanceCutpoint_", "interestedPackages_", "allPackages_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1004\u0000\u0002\u001a\u0003\u1007\u0001", fields);
      case 3:
        return new AmOnUidImportanceListenerFilter();
      case 4:
        return new AmOnUidImportanceListenerFilter$Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        break;
      default:
        throw null;
    }
    Parser parser = PARSER;
    if (parser == null) {
        synchronized (AmOnUidImportanceListenerFilter.class) {
            parser = PARSER;
            if (parser == null) {
                parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
            }
        }
    }
    return parser;
  }

  public final boolean getAllPackages() {
    return this.allPackages_;
  }

  public final int getImportanceCutpoint() {
    return this.importanceCutpoint_;
  }

  public final com.google.protobuf.Internal.ProtobufList getInterestedPackagesList() {
    return this.interestedPackages_;
  }

  static {
    AmOnUidImportanceListenerFilter defaultInstance = new AmOnUidImportanceListenerFilter();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AmOnUidImportanceListenerFilter.class, defaultInstance);
  }

  public static AmOnUidImportanceListenerFilter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
