/*
 * Returns the process-wide IWindowManager from WindowManagerGlobal, so it needs no Context or
 * other input.
 */
package com.google.android.apps.retaildemo;

import android.view.IWindowManager;
import android.view.WindowManagerGlobal;

import dagger.internal.Factory;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class SystemServiceModule_ProvideIWindowManagerFactory implements Factory {
    @Override
    public final Object get() {
        IWindowManager windowManagerService = WindowManagerGlobal.getWindowManagerService();
        if (windowManagerService != null) {
            return windowManagerService;
        }
        // A missing service goes to the helper with this message; get() yields null only if that
        // helper returns.
        Buffer$$ExternalSyntheticBUOutline0.m$1("Required value was null.");
        return null;
    }
}
