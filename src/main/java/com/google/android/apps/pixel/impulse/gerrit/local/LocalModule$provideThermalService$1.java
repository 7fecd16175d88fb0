package com.google.android.apps.pixel.impulse.gerrit.local;

import android.os.IThermalEventListener;
import android.os.IThermalService;
import android.os.thermal.impulse.Temperature;


import java.time.Clock;

import kotlin.jvm.functions.Function1;

public final class LocalModule$provideThermalService$1 {

  /** The Clock for temperature timestamps. */
  public Clock clock;

  /** The platform thermal service ("thermalservice"). */
  public IThermalService thermalService;

  public Temperature toImpulseTemperature(final android.os.Temperature temperature) {
    return Temperature.newBuilder().setName(temperature.getName())
        .setType(temperature.getType())
        .setStatus(temperature.getStatus())
        .setValue(temperature.getValue())
        .setTimestampMs(clock.millis()).build();
  }

  /** A binder listener that hands each throttling event on as an impulse temperature. */
  public IThermalEventListener createThermalManagerEventListener(final Function1 notifyThermalEventChange) {
    return new LocalModule$provideThermalService$1$createThermalManagerEventListener$1(notifyThermalEventChange, this);
  }
}
