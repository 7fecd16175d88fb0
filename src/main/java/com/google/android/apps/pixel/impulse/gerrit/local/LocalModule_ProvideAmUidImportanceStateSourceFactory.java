/*
 * Builds the UID-importance state source from a context, a logger and a phenotype manager. get()
 * reads the three providers and passes their values to the static method. That method constructs
 * the source with its state-source id and then fills its fields directly, using the system clock
 * in the default zone and a fresh empty set for reported apps.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase;
import com.google.android.apps.pixel.impulse.business.StateSource;
import com.google.android.apps.pixel.impulse.local.AmUidImportanceStateSource;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;


public final class LocalModule_ProvideAmUidImportanceStateSourceFactory implements Factory<AmUidImportanceStateSource> {
  public Provider contextProvider;

  public Provider impulseLoggerProvider;

  public DoubleCheck phenotypeManagerProvider;

  @Override
  public AmUidImportanceStateSource get() {
    return provideAmUidImportanceStateSource((Context) contextProvider.get(),
        (ImpulseLoggerBase) impulseLoggerProvider.get(), (PhenotypeManager) phenotypeManagerProvider.get());
  }

  public static AmUidImportanceStateSource provideAmUidImportanceStateSource(Context context,
      ImpulseLoggerBase impulseLogger, PhenotypeManager phenotypeManager) {
    // systemDefaultZone reads wall-clock time, so its readings jump if the device time is changed.
    Clock clock = Clock.systemDefaultZone();
    AmUidImportanceStateSource stateSource = new AmUidImportanceStateSource(
        impulseLogger, StateSource.STATE_SOURCE_UID_IMPORTANCE);
    stateSource.context = context;
    stateSource.phenotypeManager = phenotypeManager;
    stateSource.clock = clock;
    // Each source gets its own new set, so reported-app records are never shared between
    // instances; LinkedHashSet keeps insertion order.
    stateSource.reportedSharedUidApp = new LinkedHashSet<>();
    return stateSource;
  }
}
