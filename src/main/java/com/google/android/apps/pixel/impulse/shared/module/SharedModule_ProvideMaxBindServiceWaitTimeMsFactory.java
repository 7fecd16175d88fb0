/*
 * Provides the maximum bind-service wait as a boxed Long of 3000, which the name marks as
 * milliseconds (3 seconds).
 */
package com.google.android.apps.pixel.impulse.shared.module;

import dagger.internal.Factory;

public final class SharedModule_ProvideMaxBindServiceWaitTimeMsFactory implements Factory {
    @Override
    public final Object get() {
        return Long.valueOf(3000L);
    }
}
