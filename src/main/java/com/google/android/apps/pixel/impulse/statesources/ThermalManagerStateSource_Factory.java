/*
 * Builds a ThermalManagerStateSource and creates its ImpulseThermalService inline instead of
 * taking it from a provider. The service is wired to the binder interface registered under
 * "thermalservice" and to a system-default-zone clock, then fenced before the state source
 * receives it.
 */
package com.google.android.apps.pixel.impulse.statesources;

import android.content.Context;
import android.os.IThermalService;
import android.os.ServiceManager;

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase;
import com.google.android.apps.pixel.impulse.gerrit.local.ImpulseThermalService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.time.Clock;

public final class ThermalManagerStateSource_Factory implements Factory {
    public Provider contextProvider;
    public Provider impulseLoggerProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        ImpulseLoggerBase impulseLogger = (ImpulseLoggerBase) this.impulseLoggerProvider.get();
        // A fresh service is created on every get() call, so thermal service objects are not
        // shared between state sources.
        ImpulseThermalService thermalService = new ImpulseThermalService();
        // asInterface wraps the raw binder from ServiceManager. If nothing is registered under
        // that name, the lookup yields null and this field ends up null as well.
        thermalService.thermalService = IThermalService.Stub.asInterface(ServiceManager.getService("thermalservice"));
        thermalService.clock = Clock.systemDefaultZone();
        // Publish the fields before the object is handed out
        VarHandle.storeStoreFence();
        return new ThermalManagerStateSource(context, impulseLogger, thermalService);
    }
}
