package android.app.impulse;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

public final class AppTaskCallbackListenerFilter extends GeneratedMessageLite {
  private static final AppTaskCallbackListenerFilter DEFAULT_INSTANCE;
  public static final int PACKAGES_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  private com.google.protobuf.Internal.ProtobufList packages_ = ProtobufArrayList.EMPTY_LIST;

  public final void addAllPackagesInternal(Iterable values) {
    com.google.protobuf.Internal.ProtobufList packages = this.packages_;
    boolean bool;
    bool = ((AbstractProtobufList) packages).isMutable;
    // An immutable list is replaced by a mutable copy with doubled capacity.
    if (bool != true) {
      packages = MutableListCopies.copyMutableScaled(packages, 2);
      this.packages_ = packages;
    }
    com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, packages);
  }

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
    // Dispatch on the ordinal of the requested method; ordinal 6 falls through to the parser.
    switch (methodToInvoke.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a", new Object[]{"packages_"});
      case 3:
        return new AppTaskCallbackListenerFilter();
      case 4:
        return new AppTaskCallbackListenerFilter$Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        break;
      default:
        throw null;
    }
    Parser parser = PARSER;
    if (parser == null) {
        synchronized (AppTaskCallbackListenerFilter.class) {
            parser = PARSER;
            if (parser == null) {
                parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
            }
        }
    }
    return parser;
  }

  public final com.google.protobuf.Internal.ProtobufList getPackagesList() {
    return this.packages_;
  }

  static {
    AppTaskCallbackListenerFilter defaultInstance = new AppTaskCallbackListenerFilter();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AppTaskCallbackListenerFilter.class, defaultInstance);
  }

  public static AppTaskCallbackListenerFilter getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AppTaskCallbackListenerFilter$Builder newBuilder() {
    return (AppTaskCallbackListenerFilter$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
