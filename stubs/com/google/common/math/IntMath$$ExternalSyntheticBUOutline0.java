// Stand-in for an R8 outline that the code calls by guava's package name (no registry serves it):
// refuses an argument, the message made of the text, the number and the text after it.
package com.google.common.math;

public final class IntMath$$ExternalSyntheticBUOutline0 {
    public static void m(String before, int value, String after) {
        throw new IllegalArgumentException(before + value + after);
    }
}
