/*
 * Creates a new ThermalStatusStateSource on every get() call, passing the context and logger taken
 * from its two providers.
 */
package com.google.android.apps.pixel.impulse.statesources;

import android.content.Context;

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThermalStatusStateSource_Factory implements Factory {
    public Provider contextProvider;
    public Provider impulseLoggerProvider;

    @Override
    public final Object get() {
        return new ThermalStatusStateSource((Context) this.contextProvider.get(), (ImpulseLoggerBase) this.impulseLoggerProvider.get());
    }
}
