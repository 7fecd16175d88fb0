/*
 * Fetches NetworkPolicyManager from the Context that the provider returns, so the graph receives a
 * non-null policy manager or a NullPointerException.
 */
package com.google.android.apps.retaildemo;

import android.content.Context;
import android.net.NetworkPolicyManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class SystemServiceModule_ProvideNetworkPolicyManagerFactory implements Factory {
    @Override
    public final Object get() {
        // get() depends on contextProvider being assigned beforehand, because the field has no
        // default value.
        Context context = (Context) this.contextProvider.get();
        Objects.requireNonNull(context);
        NetworkPolicyManager networkPolicyManager = context.getSystemService(NetworkPolicyManager.class);
        // getSystemService returns null for a service it cannot supply, and that case is rejected
        // here.
        Objects.requireNonNull(networkPolicyManager);
        return networkPolicyManager;
    }

    public Provider contextProvider;
}
