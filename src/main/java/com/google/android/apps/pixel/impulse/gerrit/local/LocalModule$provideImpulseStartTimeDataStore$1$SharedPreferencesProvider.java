/*
 * Opens the shared preferences file for the Impulse start time in device-protected storage, on
 * each invoke.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public final class LocalModule$provideImpulseStartTimeDataStore$1$SharedPreferencesProvider
    implements Function0<SharedPreferences> {

  public Context context;

  @Override
  public SharedPreferences invoke() {
    // Device-protected storage can be read before the user unlocks the device. MODE_PRIVATE limits
    // the file to this app's UID. context must be set before invoke is called.
    return context.createDeviceProtectedStorageContext()
        .getSharedPreferences("ImpulseStartTimeDataStore",
            Context.MODE_PRIVATE);
  }
}
