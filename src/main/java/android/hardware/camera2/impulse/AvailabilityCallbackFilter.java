package android.hardware.camera2.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

/** The cameras whose availability a listener wants, or all of them (field numbers chosen, see README). */
public final class AvailabilityCallbackFilter extends GeneratedMessageLite<AvailabilityCallbackFilter, AvailabilityCallbackFilter.Builder> {
    public static final int INTERESTED_CAMERA_IDS_FIELD_NUMBER = 1;
    public static final int ALL_CAMERAS_FIELD_NUMBER = 2;
    private static final AvailabilityCallbackFilter DEFAULT_INSTANCE = new AvailabilityCallbackFilter();
    private static volatile Parser<AvailabilityCallbackFilter> PARSER;
    private int bitField0_;
    private ProtobufList<String> interestedCameraIds_ = emptyProtobufList();
    private boolean allCameras_;

    static {
        GeneratedMessageLite.registerDefaultInstance(AvailabilityCallbackFilter.class, DEFAULT_INSTANCE);
    }

    public final ProtobufList<String> getInterestedCameraIdsList() {
        return interestedCameraIds_;
    }

    public final boolean getAllCameras() {
        return allCameras_;
    }

    private void addInterestedCameraIds(String value) {
        value.getClass();
        if (!interestedCameraIds_.isModifiable()) {
            interestedCameraIds_ = mutableCopy(interestedCameraIds_);
        }
        interestedCameraIds_.add(value);
    }

    private void setAllCameras(boolean value) {
        bitField0_ |= 1;
        allCameras_ = value;
    }

    public static AvailabilityCallbackFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvailabilityCallbackFilter();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001a\u0002\u1007\u0000", new Object[]{"bitField0_", "interestedCameraIds_", "allCameras_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AvailabilityCallbackFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (AvailabilityCallbackFilter.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AvailabilityCallbackFilter, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addInterestedCameraIds(String value) {
            copyOnWrite();
            instance.addInterestedCameraIds(value);
            return this;
        }

        public Builder setAllCameras(boolean value) {
            copyOnWrite();
            instance.setAllCameras(value);
            return this;
        }
    }
}
