/*
 * Builds a BroadcastReceiverManager tied to a ManagedExecutionEnvironment. It fills in the Context
 * from the delegate factory's provider, starts an empty receiver list, and registers an error
 * handler on the environment. When that handler runs, it tears down whatever receivers are in the
 * list at that moment.
 */
package com.google.android.pixelsystemservice.common;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class BroadcastReceiverManager_Factory_Impl {
    public BroadcastReceiverManager_Factory delegateFactory;

    public final BroadcastReceiverManager create(ManagedExecutionEnvironment env) {
        BroadcastReceiverManager bridge = new BroadcastReceiverManager();
        bridge.context = (Context) delegateFactory.contextProvider.get();
        // Calling getClass() on context and env throws NullPointerException here if either is
        // null, before any handler is registered.
        bridge.context.getClass();
        env.getClass();
        bridge.receivers = new ArrayList();
        VarHandle.storeStoreFence();
        // On error, unregister every receiver still held by the manager.
        env.invokeOnError(throwable -> {
            throwable.getClass();
            synchronized (bridge.receivers) {
                for (BroadcastReceiver receiver : (List<BroadcastReceiver>) bridge.receivers) {
                    // Each unregister is caught on its own, so one failing receiver does not stop
                    // the others from being unregistered before the list is cleared.
                    try {
                        bridge.context.unregisterReceiver(receiver);
                    } catch (Exception e) {
                    }
                }
                bridge.receivers.clear();
            }
        });
        VarHandle.storeStoreFence();
        return bridge;
    }
}
