/*
 * Builds a new CameraAvailabilityStateSource on each get() call, pulling a context, logger, clock
 * and minimum report interval from its providers in constructor-argument order.
 */
package com.google.android.apps.pixel.impulse.statesources;

import android.content.Context;

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class CameraAvailabilityStateSource_Factory implements Factory {
    public Provider clockProvider;
    public Provider contextProvider;
    public Provider impulseLoggerProvider;
    /**
     * Unlike the other providers this is a DoubleCheck, so the interval is computed once and
     * cached across calls.
     */
    public DoubleCheck minReportIntervalMsProvider;

    @Override
    public final Object get() {
        // The interval arrives as a boxed Long and is unboxed here, so a null value would throw
        // NullPointerException.
        return new CameraAvailabilityStateSource((Context) this.contextProvider.get(), (ImpulseLoggerBase) this.impulseLoggerProvider.get(), (Clock) this.clockProvider.get(), ((Long) this.minReportIntervalMsProvider.get()).longValue());
    }
}
