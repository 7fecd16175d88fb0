/*
 * Supplier that returns AdaptiveHapticsTracer.getInstance() each time get() is called.
 */
package com.google.android.haptics;

import java.util.function.Supplier;

public final class PixelVibrationController$$ExternalSyntheticLambda0 implements Supplier {
    @Override
    public final Object get() {
        return AdaptiveHapticsTracer.getInstance();
    }
}
