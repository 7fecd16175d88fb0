/*
 * Opens the "ContriDataStore" shared preferences in device-protected storage, which can be read
 * before the user unlocks the device; mode 0 keeps them private.
 */
package com.google.android.apps.pixel.impulse.contri;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContriModule$Companion$provideContriDataStore$1$$ExternalSyntheticLambda0 implements Function0 {
    public Context context;

    @Override
    public final Object invoke() {
        return context.createDeviceProtectedStorageContext().getSharedPreferences("ContriDataStore", 0);
    }
}
