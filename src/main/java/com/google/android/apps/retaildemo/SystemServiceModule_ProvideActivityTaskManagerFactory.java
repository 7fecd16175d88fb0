/*
 * Hands the process-wide ActivityTaskManager singleton to the dependency graph without needing any
 * Context.
 */
package com.google.android.apps.retaildemo;

import android.app.ActivityTaskManager;

import dagger.internal.Factory;

import java.util.Objects;

public final class SystemServiceModule_ProvideActivityTaskManagerFactory implements Factory {
    @Override
    public final Object get() {
        ActivityTaskManager instance = ActivityTaskManager.getInstance();
        // Fails right away rather than injecting a null manager into consumers.
        Objects.requireNonNull(instance);
        return instance;
    }
}
