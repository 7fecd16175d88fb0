/*
 * Provides the keep-connection-active duration as a boxed Long of 30000, which the name marks as
 * milliseconds (30 seconds).
 */
package com.google.android.apps.pixel.impulse.shared.module;

import dagger.internal.Factory;

public final class SharedModule_ProvideKeepConnectionActiveMsFactory implements Factory {
    @Override
    public final Object get() {
        return Long.valueOf(30000L);
    }
}
