/*
 * Supplies a Clock for the system default time zone on each get() call, and rejects a null result
 * as Dagger requires for non-nullable provides methods.
 */
package com.google.android.apps.pixel.impulse.shared.module;

import dagger.internal.Factory;

import java.time.Clock;
import java.util.Objects;

public final class SharedModule_ProvideClockFactory implements Factory {
    @Override
    public final Object get() {
        Object clock;
        clock = Clock.systemDefaultZone();
        Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        return clock;
    }
}
