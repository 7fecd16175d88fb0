package android.hardware.camera2.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import java.util.List;

/** The availability of the cameras a listener asked for (field numbers chosen, see README). */
public final class AvailabilityEvent extends GeneratedMessageLite<AvailabilityEvent, AvailabilityEvent.Builder> {
    public static final int AVAILABILITIES_FIELD_NUMBER = 1;
    private static final AvailabilityEvent DEFAULT_INSTANCE = new AvailabilityEvent();
    private static volatile Parser<AvailabilityEvent> PARSER;
    private ProtobufList<Availability> availabilities_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(AvailabilityEvent.class, DEFAULT_INSTANCE);
    }

    public final List<Availability> getAvailabilitiesList() {
        return availabilities_;
    }

    private void addAvailabilities(Availability value) {
        value.getClass();
        if (!availabilities_.isModifiable()) {
            availabilities_ = mutableCopy(availabilities_);
        }
        availabilities_.add(value);
    }

    public static AvailabilityEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvailabilityEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"availabilities_", Availability.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AvailabilityEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AvailabilityEvent.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AvailabilityEvent, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAvailabilities(Availability value) {
            copyOnWrite();
            instance.addAvailabilities(value);
            return this;
        }
    }
}
