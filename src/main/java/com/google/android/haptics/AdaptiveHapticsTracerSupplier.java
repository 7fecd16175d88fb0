/*
 * Hands out one shared AdaptiveHapticsTracer held in a static field on that class, creating it on
 * the first get call so later calls return that same object.
 */
package com.google.android.haptics;

import java.util.function.Supplier;

/**
 * Supplier of AdaptiveHapticsTracer.
 */
public final class AdaptiveHapticsTracerSupplier implements Supplier<AdaptiveHapticsTracer> {

    @Override
    public AdaptiveHapticsTracer get() {
        // Lazily create the shared tracer instance.
        if (AdaptiveHapticsTracer.sInstance == null) {
            AdaptiveHapticsTracer.sInstance = new AdaptiveHapticsTracer();
        }
        return AdaptiveHapticsTracer.sInstance;
    }
}
