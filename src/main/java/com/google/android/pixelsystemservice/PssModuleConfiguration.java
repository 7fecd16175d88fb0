package com.google.android.pixelsystemservice;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class PssModuleConfiguration extends GeneratedMessageLite {
    private static final PssModuleConfiguration DEFAULT_INSTANCE;
    public static final int ENABLED_FIELD_NUMBER = 2;
    public static final int IMPULSE_CONFIGURATION_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int PSS_MODULE_FIELD_NUMBER = 1;
    private int bitField0_;
    private Object configuration_;
    private int configurationCase_ = 0;
    private boolean enabled_;
    private int pssModule_;

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0001\u0001\u0001\u0003\u0003\0\0\0\u0001\u180c\0\u0002\u1007\u0001\u0003<\0", new Object[]{"configuration_", "configurationCase_", "bitField0_", "pssModule_", PssModule$PssModuleVerifier.INSTANCE, "enabled_", ImpulseConfiguration.class});
            case 3:
                return new PssModuleConfiguration();
            case 4:
                return new PssModuleConfiguration$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PssModuleConfiguration.class) {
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
        PssModuleConfiguration pssModuleConfiguration = new PssModuleConfiguration();
        DEFAULT_INSTANCE = pssModuleConfiguration;
        GeneratedMessageLite.registerDefaultInstance(PssModuleConfiguration.class, pssModuleConfiguration);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final PssModule getPssModule() {
        PssModule forNumber = PssModule.forNumber(this.pssModule_);
        return forNumber == null ? PssModule.UNKNOWN_MODULE : forNumber;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final ImpulseConfiguration getImpulseConfiguration() {
        if (this.configurationCase_ == 3) {
            return (ImpulseConfiguration) this.configuration_;
        }
        return ImpulseConfiguration.getDefaultInstance();
    }

    public final boolean hasImpulseConfiguration() {
        return this.configurationCase_ == 3;
    }
}
