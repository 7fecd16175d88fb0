/*
 * Converts between seven protobuf enum constants and their numbers 0 to 6. getNumber returns the
 * stored value, and forNumber maps a number back through a chain of equality tests. FlagVerifier
 * with any classId other than 0 or 1 relies on forNumber for its range checks.
 */
package android.hardware.input.impulse;

import com.google.protobuf.Internal.EnumLite;

public enum KeyGestureImpulseEvent$KeyGestureType implements com.google.protobuf.Internal.EnumLite {
    KEY_GESTURE_TYPE_UNKNOWN(0),
    KEY_GESTURE_TYPE_LAUNCH_ASSISTANT(1),
    KEY_GESTURE_TYPE_TOGGLE_POWER(2),
    KEY_GESTURE_TYPE_GLOBAL_ACTIONS(3),
    KEY_GESTURE_TYPE_SCREENSHOT_CHORD(4),
    KEY_GESTURE_TYPE_VOLUME_UP(5),
    KEY_GESTURE_TYPE_VOLUME_DOWN(6);

    public final int value;

    KeyGestureImpulseEvent$KeyGestureType(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }

    /**
     * For example, 4 returns KEY_GESTURE_TYPE_SCREENSHOT_CHORD. A new constant also needs a
     * matching test here, or forNumber returns null for its number.
     */
    public static KeyGestureImpulseEvent$KeyGestureType forNumber(int i) {
        if (i == 0) {
            return KEY_GESTURE_TYPE_UNKNOWN;
        }
        if (i == 1) {
            return KEY_GESTURE_TYPE_LAUNCH_ASSISTANT;
        }
        if (i == 2) {
            return KEY_GESTURE_TYPE_TOGGLE_POWER;
        }
        if (i == 3) {
            return KEY_GESTURE_TYPE_GLOBAL_ACTIONS;
        }
        if (i == 4) {
            return KEY_GESTURE_TYPE_SCREENSHOT_CHORD;
        }
        if (i == 5) {
            return KEY_GESTURE_TYPE_VOLUME_UP;
        }
        // Anything outside 0 to 6, such as 7 or -1, returns null.
        if (i != 6) {
            return null;
        }
        return KEY_GESTURE_TYPE_VOLUME_DOWN;
    }
}
