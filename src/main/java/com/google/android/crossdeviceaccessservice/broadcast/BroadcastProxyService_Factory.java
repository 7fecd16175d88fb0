/*
 * Dagger factory that builds a new BroadcastProxyService on each get call, resolving the context,
 * execution environment and receiver manager factory from its providers. The DelegateFactory
 * itself is passed rather than its value, which lets the service's newInstance obtain further
 * instances later.
 */
package com.google.android.crossdeviceaccessservice.broadcast;

import android.content.Context;

import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BroadcastProxyService_Factory implements Factory {
    public Provider contextProvider;
    public InstanceFactory broadcastReceiverManagerFactoryProvider;
    public ManagedExecutionEnvironment_Factory envProvider;
    public DelegateFactory providerProvider;

    @Override // dagger.internal.Factory, javax.inject.Provider
    public final Object get() {
        // The casts assume each provider yields the matching type; a mismatch throws
        // ClassCastException here.
        return new BroadcastProxyService((Context) this.contextProvider.get(), (ManagedExecutionEnvironment) this.envProvider.get(), this.providerProvider, (BroadcastReceiverManager_Factory_Impl) this.broadcastReceiverManagerFactoryProvider.get());
    }
}
