/*
 * Dagger factory that builds a new SignalHubManager on every get() call. The context, execution
 * environment and broadcast-receiver factory come from providers and go to the constructor. The
 * DelegateFactory is assigned after construction.
 */
package com.google.android.pixelsystemservice.sensor;

import android.content.Context;

import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignalHubManager_Factory implements Factory {
    public Provider broadcastReceiverFactoryProvider;
    public Provider contextProvider;
    public Provider envProvider;
    public DelegateFactory mProvider;

    @Override
    public final Object get() {
        SignalHubManager manager = new SignalHubManager((Context) contextProvider.get(),
                (ManagedExecutionEnvironment) envProvider.get(),
                (BroadcastReceiverManager_Factory_Impl) broadcastReceiverFactoryProvider.get());
        // Set after construction rather than passed in, so the manager must not read mProvider
        // from its constructor.
        manager.mProvider = mProvider;
        return manager;
    }
}
