package android.hardware.camera2.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The availability of one camera (field numbers chosen, see README). */
public final class Availability extends GeneratedMessageLite<Availability, Availability.Builder> {
    public static final int CAMERA_ID_FIELD_NUMBER = 1;
    public static final int AVAILABLE_FIELD_NUMBER = 2;
    private static final Availability DEFAULT_INSTANCE = new Availability();
    private static volatile Parser<Availability> PARSER;
    private int bitField0_;
    private String cameraId_ = "";
    private boolean available_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Availability.class, DEFAULT_INSTANCE);
    }

    public final String getCameraId() {
        return cameraId_;
    }

    public final boolean getAvailable() {
        return available_;
    }

    private void setCameraId(String value) {
        value.getClass();
        bitField0_ |= 1;
        cameraId_ = value;
    }

    private void setAvailable(boolean value) {
        bitField0_ |= 2;
        available_ = value;
    }

    public static Availability getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Availability();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1007\u0001", new Object[]{"bitField0_", "cameraId_", "available_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Availability> parser = PARSER;
                if (parser == null) {
                    synchronized (Availability.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Availability, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCameraId(String value) {
            copyOnWrite();
            instance.setCameraId(value);
            return this;
        }

        public Builder setAvailable(boolean value) {
            copyOnWrite();
            instance.setAvailable(value);
            return this;
        }
    }
}
