/*
 * Converts between three protobuf enum constants and their numbers 0 to 2. getNumber returns the
 * stored value, and forNumber maps a number back to its constant.
 */
package android.hardware.input.impulse;

import com.google.protobuf.Internal.EnumLite;

public enum KeyGestureImpulseEvent$Action implements com.google.protobuf.Internal.EnumLite {
    ACTION_UNKNOWN(0),
    ACTION_START(1),
    ACTION_COMPLETE(2);

    public final int value;

    KeyGestureImpulseEvent$Action(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    public static KeyGestureImpulseEvent$Action forNumber(int i) {
        if (i == 0) {
            return ACTION_UNKNOWN;
        }
        if (i == 1) {
            return ACTION_START;
        }
        // Any other number, such as 3 or -1, yields null, which FlagVerifier treats as out of
        // range.
        if (i != 2) {
            return null;
        }
        return ACTION_COMPLETE;
    }
}
