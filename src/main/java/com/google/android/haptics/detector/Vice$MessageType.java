/*
 * Tags message kinds with wire numbers: 1 to 4 for the input controls, 16 for the vice control,
 * 257 and 258 for the two acknowledgements and 272 for a context update.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum Vice$MessageType implements com.google.protobuf.Internal.EnumLite {
    MESSAGE_TYPE_INVALID(0),
    MESSAGE_TYPE_INPUT_CONTROL_CAPO(1),
    MESSAGE_TYPE_INPUT_CONTROL_AMBIENT_LIGHT(2),
    MESSAGE_TYPE_INPUT_CONTROL_AMBIENT_VOLUME(3),
    MESSAGE_TYPE_INPUT_CONTROL_WALLABY(4),
    /**
     * Numbers jump here, so ordinal and number differ: this constant has ordinal 5 but number 16,
     * which is 0x10, while 257, 258 and 272 are 0x101, 0x102 and 0x110.
     */
    MESSAGE_TYPE_VICE_CONTROL(16),
    MESSAGE_TYPE_ACK_INPUT_CONTROL(257),
    MESSAGE_TYPE_ACK_VICE_CONTROL(258),
    MESSAGE_TYPE_CONTEXT_UPDATE(272),
    UNRECOGNIZED(-1);

    private final int value;

    Vice$MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        Buffer$$ExternalSyntheticBUOutline0.m("Can't get the number of an unknown enum value.");
        return 0;
    }
}
