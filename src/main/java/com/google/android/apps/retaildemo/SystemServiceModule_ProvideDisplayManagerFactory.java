/*
 * Looks up DisplayManager through the Context from contextProvider each time get() is called, and
 * refuses to return null.
 */
package com.google.android.apps.retaildemo;

import android.content.Context;
import android.hardware.display.DisplayManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class SystemServiceModule_ProvideDisplayManagerFactory implements Factory {
    @Override
    public final Object get() {
        // An unset contextProvider or a null Context both fail with NullPointerException before
        // any lookup.
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context);
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        // Stops a missing DisplayManager from being injected as null.
        Objects.requireNonNull(displayManager);
        return displayManager;
    }

    public Provider contextProvider;
}
