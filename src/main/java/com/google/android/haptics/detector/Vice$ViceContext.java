package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class Vice$ViceContext extends GeneratedMessageLite<Vice$ViceContext, Vice$ViceContext$Builder> {
    public static final int AMBIENT_LIGHT_FIELD_NUMBER = 2;
    public static final int AMBIENT_VOLUME_FIELD_NUMBER = 3;
    public static final int CAPO_FIELD_NUMBER = 1;
    private static final Vice$ViceContext DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int WALLABY_FIELD_NUMBER = 4;
    private int ambientLight_;
    private int ambientVolume_;
    private int capo_;
    private int wallaby_;

    static {
        Vice$ViceContext instance = new Vice$ViceContext();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$ViceContext.class, instance);
    }

    public static Vice$ViceContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Vice$ViceContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Vice$AmbientLightState getAmbientLight() {
        Vice$AmbientLightState forNumber;
        switch (this.ambientLight_) {
            case 0:
                forNumber = Vice$AmbientLightState.AMBIENT_LIGHT_STATE_INVALID;
                break;
            case 1:
                forNumber = Vice$AmbientLightState.AMBIENT_LIGHT_STATE_DARK;
                break;
            case 2:
                forNumber = Vice$AmbientLightState.AMBIENT_LIGHT_STATE_BRIGHT;
                break;
            case 3:
                forNumber = Vice$AmbientLightState.AMBIENT_LIGHT_STATE_DARK_NEAR;
                break;
            case 4:
                forNumber = Vice$AmbientLightState.AMBIENT_LIGHT_STATE_BRIGHT_NEAR;
                break;
            default:
                forNumber = null;
                break;
        }
        return forNumber == null ? Vice$AmbientLightState.UNRECOGNIZED : forNumber;
    }

    public final Vice$AmbientVolumeState getAmbientVolume() {
        Vice$AmbientVolumeState forNumber;
        switch (this.ambientVolume_) {
            case 0:
                forNumber = Vice$AmbientVolumeState.AMBIENT_VOLUME_STATE_INVALID;
                break;
            case 1:
                forNumber = Vice$AmbientVolumeState.AMBIENT_VOLUME_STATE_QUIET;
                break;
            case 2:
                forNumber = Vice$AmbientVolumeState.AMBIENT_VOLUME_STATE_LOUD;
                break;
            default:
                forNumber = null;
                break;
        }
        return forNumber == null ? Vice$AmbientVolumeState.UNRECOGNIZED : forNumber;
    }

    public final Vice$CapoState getCapo() {
        Vice$CapoState forNumber;
        switch (this.capo_) {
            case 0:
                forNumber = Vice$CapoState.CAPO_STATE_INVALID;
                break;
            case 1:
                forNumber = Vice$CapoState.CAPO_STATE_IN_MOTION;
                break;
            case 2:
                forNumber = Vice$CapoState.CAPO_STATE_STILL_FACE_UP;
                break;
            case 3:
                forNumber = Vice$CapoState.CAPO_STATE_STILL_OTHER;
                break;
            case 4:
                forNumber = Vice$CapoState.CAPO_STATE_STILL_FACE_DOWN;
                break;
            default:
                forNumber = null;
                break;
        }
        return forNumber == null ? Vice$CapoState.UNRECOGNIZED : forNumber;
    }

    public final Vice$WallabyState getWallaby() {
        Vice$WallabyState forNumber;
        switch (this.wallaby_) {
            case 0:
                forNumber = Vice$WallabyState.WALLABY_STATE_INVALID;
                break;
            case 1:
                forNumber = Vice$WallabyState.WALLABY_STATE_IN_POCKET_BAG;
                break;
            case 2:
                forNumber = Vice$WallabyState.WALLABY_STATE_NOT_IN_POCKET_BAG;
                break;
            default:
                forNumber = null;
                break;
        }
        return forNumber == null ? Vice$WallabyState.UNRECOGNIZED : forNumber;
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f\u0003\f\u0004\f", new Object[]{"capo_", "ambientLight_", "ambientVolume_", "wallaby_"});
            case 3:return new Vice$ViceContext();
            case 4:return new Vice$ViceContext$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$ViceContext.class) {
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
}
