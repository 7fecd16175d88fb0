/*
 * Supplies the AccessibilityManager system service, looked up on the Context taken from
 * contextProvider, so a dependency-injection graph can hand it to other code.
 */
package com.google.android.apps.retaildemo;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemServiceModule_ProvideAccessibilityManagerFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        // Calling getClass() throws NullPointerException when the provider gave null, so the
        // failure comes before any service lookup.
        context.getClass();
        Object systemService = context.getSystemService(AccessibilityManager.class);
        systemService.getClass();
        return (AccessibilityManager) systemService;
    }
}
