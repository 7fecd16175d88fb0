/*
 * Character helpers that check a radix and turn a decimal digit character into its value, throwing
 * IllegalArgumentException otherwise.
 */
package kotlin.text;

import com.google.gson.internal.bind.TypeAdapters$2$$ExternalSyntheticOutline0;

import kotlin.ranges.IntRange;

public abstract class CharsKt {

    public static void checkRadix(int i) {
        if (2 <= i && i < 37) {
            return;
        }
        throw new IllegalArgumentException(TypeAdapters$2$$ExternalSyntheticOutline0.m("radix ", i, " was not in valid range ").append(new IntRange(2, 36, 1)).toString());
    }

    public static int digitToInt(char c) {
        // Character.digit also accepts non-ASCII Unicode decimal digits, so those map to 0 through
        // 9 as well.
        int digit = Character.digit((int) c, 10);
        if (digit >= 0) {
            return digit;
        }
        throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
    }
}
