/*
 * Builds a new LockPatternUtils around the provided Context on each get(), instead of fetching a
 * registered system service.
 */
package com.google.android.apps.retaildemo;

import android.content.Context;

import com.android.internal.widget.LockPatternUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class SystemServiceModule_ProvideLockPatternUtilsFactory implements Factory {
    @Override
    public final Object get() {
        // contextProvider must be set first, because get() reads it.
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context);
        // Only the Context is checked, because a constructor call never yields null.
        return new LockPatternUtils(context);
    }

    public Provider contextProvider;
}
