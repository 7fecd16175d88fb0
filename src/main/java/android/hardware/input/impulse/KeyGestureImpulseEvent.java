package android.hardware.input.impulse;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.IntListAdapter;
import com.google.protobuf.Internal.IntListAdapter.IntConverter;
import com.google.protobuf.Parser;

import kotlin.collections.ArraysKt___ArraysJvmKt$asList$3;

public final class KeyGestureImpulseEvent extends GeneratedMessageLite {
    public static final int ACTION_FIELD_NUMBER = 4;
    private static final KeyGestureImpulseEvent DEFAULT_INSTANCE = new KeyGestureImpulseEvent();
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    public static final int FLAGS_FIELD_NUMBER = 5;
    public static final int KEY_CODES_FIELD_NUMBER = 2;
    public static final int KEY_GESTURE_TYPE_FIELD_NUMBER = 3;
    private int action_;
    private int bitField0_;
    private int deviceId_;
    private com.google.protobuf.Internal.IntList flags_ = IntArrayList.EMPTY_LIST;
    private int keyGestureType_;
    private com.google.protobuf.Internal.IntList keyCodes_ = IntArrayList.EMPTY_LIST;
    private static volatile Parser PARSER;
    private static final com.google.protobuf.Internal.IntListAdapter.IntConverter flags_converter_ = new KeyGestureImpulseEvent$1();

    public com.google.protobuf.Internal.IntListAdapter getFlagsList() {
        return new com.google.protobuf.Internal.IntListAdapter(this.flags_, flags_converter_);
    }

    public void setAction$1(KeyGestureImpulseEvent$Action value) {
        this.action_ = value.value;
        this.bitField0_ |= 4;
    }

    public void setDeviceId(int value) {
        this.bitField0_ |= 1;
        this.deviceId_ = value;
    }

    public void setKeyGestureType$1(KeyGestureImpulseEvent$KeyGestureType value) {
        this.keyGestureType_ = value.value;
        this.bitField0_ |= 2;
    }

    public void addAllFlags(Iterable<? extends KeyGestureImpulseEvent$Flag> values) {
        // An immutable list is replaced by a mutable copy before adding
        if (!((AbstractProtobufList) this.flags_).isMutable) {
            IntArrayList list = (IntArrayList) this.flags_;
            this.flags_ = list.mutableCopyWithCapacity(list.size * 2);
        }
        for (KeyGestureImpulseEvent$Flag flag : values) {
            ((IntArrayList) this.flags_).addInt(flag.value);
        }
    }

    public void addAllKeyCodes(ArraysKt___ArraysJvmKt$asList$3 values) {
        // An immutable list is replaced by a mutable copy before adding
        if (!((AbstractProtobufList) this.keyCodes_).isMutable) {
            IntArrayList list = (IntArrayList) this.keyCodes_;
            this.keyCodes_ = list.mutableCopyWithCapacity(list.size * 2);
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, this.keyCodes_);
    }

    public com.google.protobuf.Internal.IntList getKeyCodesList() {
        return this.keyCodes_;
    }

    public KeyGestureImpulseEvent$KeyGestureType getKeyGestureType() {
        KeyGestureImpulseEvent$KeyGestureType result = KeyGestureImpulseEvent$KeyGestureType.forNumber(this.keyGestureType_);
        return result == null ? KeyGestureImpulseEvent$KeyGestureType.KEY_GESTURE_TYPE_UNKNOWN : result;
    }

    public KeyGestureImpulseEvent$Action getAction() {
        KeyGestureImpulseEvent$Action result = KeyGestureImpulseEvent$Action.forNumber(this.action_);
        return result == null ? KeyGestureImpulseEvent$Action.ACTION_UNKNOWN : result;
    }

    public boolean hasKeyGestureType() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasAction() {
        return (this.bitField0_ & 4) != 0;
    }

    public int getDeviceId() {
        return this.deviceId_;
    }

    public boolean hasDeviceId() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg) {
        Object obj;
        switch (method.ordinal()) {
            case 0:
                obj = Byte.valueOf((byte) 1);
                return obj;
            case 1:
                break;
            case 2:
                Object[] objects = {"bitField0_", "deviceId_", "keyCodes_", "keyGestureType_",
                        KeyGestureImpulseEvent$Flag$FlagVerifier.KEY_GESTURE_TYPE_VERIFIER, "action_",
                        KeyGestureImpulseEvent$Flag$FlagVerifier.ACTION_VERIFIER, "flags_",
                        KeyGestureImpulseEvent$Flag$FlagVerifier.FLAG_VERIFIER};
                return GeneratedMessageLite.newMessageInfo(KeyGestureImpulseEvent.DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u1004\u0000\u0002\u0016\u0003\u180c\u0001\u0004\u180c\u0002\u0005\u081e", objects);
            case 3:
                return new KeyGestureImpulseEvent();
            case 4:
                obj = new KeyGestureImpulseEvent$Builder(KeyGestureImpulseEvent.DEFAULT_INSTANCE);
                return obj;
            case 5:
                return KeyGestureImpulseEvent.DEFAULT_INSTANCE;
            case 6:
                obj = KeyGestureImpulseEvent.PARSER;
                if (obj == null) {
                    synchronized (KeyGestureImpulseEvent.class) {
                        obj = KeyGestureImpulseEvent.PARSER;
                        if (obj == null) {
                            obj = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(KeyGestureImpulseEvent.DEFAULT_INSTANCE);
                            KeyGestureImpulseEvent.PARSER = (Parser) obj;
                        }
                    }
                }
                return obj;
        }

        throw null;
    }

    public static KeyGestureImpulseEvent$Builder newBuilder() {
        return (KeyGestureImpulseEvent$Builder) KeyGestureImpulseEvent.DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyGestureImpulseEvent getDefaultInstance() {
        return KeyGestureImpulseEvent.DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return KeyGestureImpulseEvent.DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyGestureImpulseEvent.class, KeyGestureImpulseEvent.DEFAULT_INSTANCE);
    }
}
