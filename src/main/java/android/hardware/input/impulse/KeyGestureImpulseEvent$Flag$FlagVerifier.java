/*
 * Answers whether an int is a known number of one of three enums, chosen by classId: 0 checks
 * Flag, 1 checks Action, and any other value checks KeyGestureType, each by testing forNumber for
 * null.
 */
package android.hardware.input.impulse;

import com.google.protobuf.Internal.EnumVerifier;

public final class KeyGestureImpulseEvent$Flag$FlagVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final KeyGestureImpulseEvent$Flag$FlagVerifier ACTION_VERIFIER = new KeyGestureImpulseEvent$Flag$FlagVerifier((byte) 1);
    public static final KeyGestureImpulseEvent$Flag$FlagVerifier FLAG_VERIFIER = new KeyGestureImpulseEvent$Flag$FlagVerifier((byte) 0);
    public static final KeyGestureImpulseEvent$Flag$FlagVerifier KEY_GESTURE_TYPE_VERIFIER = new KeyGestureImpulseEvent$Flag$FlagVerifier((byte) 2);
    /**
     * Selects the enum that isInRange checks; it is set once in the constructor.
     */
    public final byte classId;

    public KeyGestureImpulseEvent$Flag$FlagVerifier(byte b) {
        this.classId = b;
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        switch (this.classId) {
            case 0:
                return KeyGestureImpulseEvent$Flag.forNumber(i) != null;
            case 1:
                return KeyGestureImpulseEvent$Action.forNumber(i) != null;
            // classId 2, or any value other than 0 and 1, falls through to here. For example,
            // KEY_GESTURE_TYPE_VERIFIER returns true for 6 and false for 7.
            default:
                return KeyGestureImpulseEvent$KeyGestureType.forNumber(i) != null;
        }
    }
}
