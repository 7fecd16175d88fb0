package android.hardware.camera2.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

/** The cameras whose current availability a listener reads, or all of them (field numbers chosen, see README). */
public final class AvailabilitySelector extends GeneratedMessageLite<AvailabilitySelector, AvailabilitySelector.Builder> {
    public static final int CAMERA_IDS_FIELD_NUMBER = 1;
    public static final int ALL_CAMERAS_FIELD_NUMBER = 2;
    private static final AvailabilitySelector DEFAULT_INSTANCE = new AvailabilitySelector();
    private static volatile Parser<AvailabilitySelector> PARSER;
    private int bitField0_;
    private ProtobufList<String> cameraIds_ = emptyProtobufList();
    private boolean allCameras_;

    static {
        GeneratedMessageLite.registerDefaultInstance(AvailabilitySelector.class, DEFAULT_INSTANCE);
    }

    public final ProtobufList<String> getCameraIdsList() {
        return cameraIds_;
    }

    public final boolean getAllCameras() {
        return allCameras_;
    }

    private void addCameraIds(String value) {
        value.getClass();
        if (!cameraIds_.isModifiable()) {
            cameraIds_ = mutableCopy(cameraIds_);
        }
        cameraIds_.add(value);
    }

    private void setAllCameras(boolean value) {
        bitField0_ |= 1;
        allCameras_ = value;
    }

    public static AvailabilitySelector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvailabilitySelector();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001a\u0002\u1007\u0000", new Object[]{"bitField0_", "cameraIds_", "allCameras_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AvailabilitySelector> parser = PARSER;
                if (parser == null) {
                    synchronized (AvailabilitySelector.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AvailabilitySelector, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addCameraIds(String value) {
            copyOnWrite();
            instance.addCameraIds(value);
            return this;
        }

        public Builder setAllCameras(boolean value) {
            copyOnWrite();
            instance.setAllCameras(value);
            return this;
        }
    }
}
