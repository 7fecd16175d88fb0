package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.Map;

public final class UpdateDynamicConfigurationRequest extends GeneratedMessageLite {
    public static final int FLAGS_FIELD_NUMBER = 2;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final UpdateDynamicConfigurationRequest DEFAULT_INSTANCE;
    private MapFieldLite flags_ = MapFieldLite.emptyMapField();
    private String packageName_ = "";

    static {
        UpdateDynamicConfigurationRequest updateDynamicConfigurationRequest = new UpdateDynamicConfigurationRequest();
        DEFAULT_INSTANCE = updateDynamicConfigurationRequest;
        GeneratedMessageLite.registerDefaultInstance(UpdateDynamicConfigurationRequest.class, updateDynamicConfigurationRequest);
    }

    public static UpdateDynamicConfigurationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\u0001\0\0\u0001\u0208\u00022", new Object[]{"packageName_", "flags_", UpdateDynamicConfigurationRequest$FlagsDefaultEntryHolder.defaultEntry});
            case 3:
                return new UpdateDynamicConfigurationRequest();
            case 4:
                return new UpdateDynamicConfigurationRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateDynamicConfigurationRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final Map<String, UpdateDynamicConfigurationRequest$FlagValue> getFlagsMap() {
        return Collections.unmodifiableMap(this.flags_);
    }

    public final String getPackageName() {
        return this.packageName_;
    }
}
