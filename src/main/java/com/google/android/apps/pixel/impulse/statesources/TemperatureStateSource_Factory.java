/*
 * Creates a new TemperatureStateSource on every get() call. It passes a context, a logger and two
 * Optional dependencies: a phenotype manager and a screen on/off broadcast receiver. Each Optional
 * may be empty, and each value is read from its provider in constructor-argument order.
 */
package com.google.android.apps.pixel.impulse.statesources;

import android.content.Context;

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

public final class TemperatureStateSource_Factory implements Factory {
    public Provider contextProvider;
    public Provider impulseLoggerProvider;
    public Provider optionalPhenotypeManagerProvider;
    public Provider optionalScreenOnOffBroadcastReceiverProvider;

    @Override
    public final Object get() {
        return new TemperatureStateSource((Context) this.contextProvider.get(), (ImpulseLoggerBase) this.impulseLoggerProvider.get(), (Optional) this.optionalPhenotypeManagerProvider.get(), (Optional) this.optionalScreenOnOffBroadcastReceiverProvider.get());
    }
}
