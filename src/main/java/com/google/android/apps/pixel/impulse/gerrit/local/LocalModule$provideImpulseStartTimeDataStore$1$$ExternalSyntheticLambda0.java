/*
 * Lazily yields the ImpulseStartTimeDataStore SharedPreferences from device-protected storage,
 * which stays readable before the user first unlocks the device.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class LocalModule$provideImpulseStartTimeDataStore$1$$ExternalSyntheticLambda0
    implements Function0 {

  public Context context;

  @Override
  public final Object invoke() {
    // The context field must be assigned before invoke runs; mode 0 is MODE_PRIVATE.
    return context.createDeviceProtectedStorageContext().getSharedPreferences("ImpulseStartTimeDataStore", 0);
  }
}
