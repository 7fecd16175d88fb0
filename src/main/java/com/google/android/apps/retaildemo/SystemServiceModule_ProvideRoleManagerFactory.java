/*
 * Provides RoleManager taken from the Context that contextProvider returns, throwing instead of
 * returning null.
 */
package com.google.android.apps.retaildemo;

import android.app.role.RoleManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class SystemServiceModule_ProvideRoleManagerFactory implements Factory {
    @Override
    public final Object get() {
        // contextProvider has to be set before get(), or this line fails.
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context);
        RoleManager roleManager = context.getSystemService(RoleManager.class);
        // A device or build without RoleManager makes this throw rather than return null.
        Objects.requireNonNull(roleManager);
        return roleManager;
    }

    public Provider contextProvider;
}
