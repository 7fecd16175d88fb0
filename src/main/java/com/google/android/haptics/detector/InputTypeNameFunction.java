/*
 * Maps a Vice$InputType argument to the string its name() returns.
 */
package com.google.android.haptics.detector;

import java.util.function.Function;

public final class InputTypeNameFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        // Other argument types throw ClassCastException, and null throws NullPointerException.
        return ((Vice$InputType) obj).name();
    }
}
