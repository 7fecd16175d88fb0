/*
 * Gathers the six state sources into one set of ImpulseStateSource. get() pulls one instance from
 * each injected provider, casts it to its concrete type and hands them all to the static
 * provideStateSources, which builds the set; that static method can also be called directly with
 * ready instances. Every provider field must be set before get() runs, or it throws
 * NullPointerException.
 */
package com.google.android.apps.pixel.impulse.common;

import com.google.android.apps.pixel.impulse.business.ImpulseStateSource;
import com.google.android.apps.pixel.impulse.statesources.AmUidImportanceStateSourceBase;
import com.google.android.apps.pixel.impulse.statesources.CameraAvailabilityStateSource;
import com.google.android.apps.pixel.impulse.statesources.DropBoxBroadcastStateSource;
import com.google.android.apps.pixel.impulse.statesources.TemperatureStateSource;
import com.google.android.apps.pixel.impulse.statesources.TemperatureStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.ThermalManagerStateSource;
import com.google.android.apps.pixel.impulse.statesources.ThermalManagerStateSource_Factory;
import com.google.android.apps.pixel.impulse.statesources.ThermalStatusStateSource;
import com.google.android.apps.pixel.impulse.statesources.ThermalStatusStateSource_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ImpulseCommonModule_Companion_ProvideStateSourcesFactory implements Factory<Set<ImpulseStateSource>> {
  /**
   * This field and the next two are untyped providers, so their results are cast to the concrete
   * source types in get().
   */
  public Provider amUidImportanceStateSourceBaseProvider;

  public Provider cameraAvailabilityStateSourceProvider;

  public Provider dropBoxBroadcastStateSourceProvider;

  /**
   * This field and the next two are typed generated factories, but their get() results are still
   * cast to the source types.
   */
  public TemperatureStateSource_Factory temperStateSourceProvider;

  public ThermalManagerStateSource_Factory thermalManagerStateSourceProvider;

  public ThermalStatusStateSource_Factory thermalStatusStateSourceProvider;

  @Override
  public Set<ImpulseStateSource> get() {
    // A provider that returns the wrong type makes get() throw ClassCastException. The arguments
    // must follow provideStateSources' parameter order, where thermal status comes before thermal
    // manager, unlike the field order above.
    return provideStateSources((AmUidImportanceStateSourceBase) amUidImportanceStateSourceBaseProvider.get(),
        (CameraAvailabilityStateSource) cameraAvailabilityStateSourceProvider.get(),
        (DropBoxBroadcastStateSource) dropBoxBroadcastStateSourceProvider.get(),
        (TemperatureStateSource) temperStateSourceProvider.get(),
        (ThermalStatusStateSource) thermalStatusStateSourceProvider.get(),
        (ThermalManagerStateSource) thermalManagerStateSourceProvider.get());
  }

  public static Set<ImpulseStateSource> provideStateSources(
      AmUidImportanceStateSourceBase amUidImportanceStateSourceBase,
      CameraAvailabilityStateSource cameraAvailabilityStateSource,
      DropBoxBroadcastStateSource dropBoxBroadcastStateSource, TemperatureStateSource temperStateSource,
      ThermalStatusStateSource thermalStatusStateSource,
      ThermalManagerStateSource thermalManagerStateSource) {
    // Kotlin's setOf keeps the argument order for iteration and drops equal elements, so the set
    // holds six entries only if all six sources are distinct.
    return SetsKt.setOf(new ImpulseStateSource[] {amUidImportanceStateSourceBase,
        cameraAvailabilityStateSource, dropBoxBroadcastStateSource, temperStateSource,
        thermalStatusStateSource, thermalManagerStateSource});
  }
}
