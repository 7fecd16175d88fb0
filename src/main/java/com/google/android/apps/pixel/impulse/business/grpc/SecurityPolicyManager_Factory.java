/*
 * Builds a SecurityPolicyManager after requiring a non-null context from its provider, which is
 * then not passed on.
 */
package com.google.android.apps.pixel.impulse.business.grpc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecurityPolicyManager_Factory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        ((Context) this.contextProvider.get()).getClass();
        // Reached only when the context provider returned non-null; otherwise the getClass() call
        // above throws NullPointerException.
        return new SecurityPolicyManager();
    }
}
