/*
 * Adapts a Runnable to Kotlin's Function0: invoke runs f$0, which must be set first, and returns
 * Unit.
 */
package com.google.android.apps.pixel.dcservice.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DcUtils$$ExternalSyntheticLambda0 implements Function0 {
    public Runnable f$0;

    @Override
    public final Object invoke() {
        this.f$0.run();
        return Unit.INSTANCE;
    }
}
