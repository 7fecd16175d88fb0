/*
 * Converts platform temperature readings into Impulse Temperature messages, and reads or writes
 * the last Impulse start time as JSON in shared preferences. The two Object fields serve different
 * methods: clock must be a Clock for toImpulseTemperature but a Gson for the start-time methods,
 * and thermalService must be a Lazy that yields SharedPreferences.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import android.content.SharedPreferences;
import android.os.thermal.impulse.Temperature;
import android.util.Log;

import com.google.android.apps.pixel.impulse.datastore.ImpulseStartTime;
import com.google.gson.Gson;

import java.time.Clock;

import kotlin.Lazy;

public final class LocalModule$provideThermalService$1 {

  /** The Gson for the stored start time, or the Clock for temperature timestamps. */
  public Object clock;

  /** Lazily created SharedPreferences holding the last start time. */
  public Object thermalService;

  public Temperature toImpulseTemperature(final android.os.Temperature temperature) {
    // Copies name, type, status and value, and stamps the clock's current time in milliseconds.
    return Temperature.newBuilder().setName(temperature.getName())
        .setType(temperature.getType())
        .setStatus(temperature.getStatus())
        .setValue(temperature.getValue())
        .setTimestampMs(((Clock) clock).millis()).build();
  }

  public ImpulseStartTime getLastImpulseStartTime() {
    try {
      // A missing key gives null, and Gson returns null for null input, so a start time that was
      // never saved yields null rather than the default.
      return ((Gson) clock).fromJson(
          ((SharedPreferences) ((Lazy) thermalService).getValue()).getString("LAST_START_TIME", null),
          ImpulseStartTime.class);
    } catch (Exception e) {
      // Any failure here, such as malformed JSON, a failing cast or an unreadable preferences
      // file, is logged and falls back to DEFAULT_LAST_START_TIME.
      Log.e("LocalModule", "getLastImpulseStartTime failed.", e);
      return LocalModule.DEFAULT_LAST_START_TIME;
    }
  }

  public void putImpulseStartTime(final ImpulseStartTime impulseStartTime) {
    try {
      SharedPreferences.Editor edit = ((SharedPreferences) ((Lazy) thermalService).getValue()).edit();
      edit.putString("LAST_START_TIME", ((Gson) clock).toJson(impulseStartTime, ImpulseStartTime.class));
      // apply writes in the background and reports no errors, so the catch only sees failures from
      // the casts, edit() or serialization.
      edit.apply();
    } catch (Exception e) {
      Log.e("LocalModule", "putImpulseStartTime failed.", e);
    }
  }
}
