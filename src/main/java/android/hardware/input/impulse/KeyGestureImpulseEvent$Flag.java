/*
 * Converts between three protobuf enum constants and their numbers 0 to 2. FlagVerifier with
 * classId 0 calls forNumber to decide whether a decoded number is known.
 */
package android.hardware.input.impulse;

import com.google.protobuf.Internal.EnumLite;

public enum KeyGestureImpulseEvent$Flag implements com.google.protobuf.Internal.EnumLite {
    FLAG_UNKNOWN(0),
    FLAG_LONG_PRESS(1),
    FLAG_CANCELLED(2);

    public final int value;

    KeyGestureImpulseEvent$Flag(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    public static KeyGestureImpulseEvent$Flag forNumber(int i) {
        if (i == 0) {
            return FLAG_UNKNOWN;
        }
        if (i == 1) {
            return FLAG_LONG_PRESS;
        }
        // Numbers outside 0 to 2 give null rather than an exception.
        if (i != 2) {
            return null;
        }
        return FLAG_CANCELLED;
    }
}
