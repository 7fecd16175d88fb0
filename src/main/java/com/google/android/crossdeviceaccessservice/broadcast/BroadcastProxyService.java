/*
 * Restartable service that listens for Bluetooth adapter state and airplane mode broadcasts and
 * re-broadcasts them under its own actions, limited to holders of the proxy permission. start
 * registers the single proxyReceiver through the BroadcastReceiverManager's context and records it
 * in the manager's receiver set; onDestroy undoes both steps. The receiver calls back into
 * _access$sendBroadcast, which builds the outgoing intent. newInstance asks the injected provider
 * for a fresh service so that a replacement object can be created.
 */
package com.google.android.crossdeviceaccessservice.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.google.android.pixelsystemservice.common.BroadcastReceiverManager;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;

import dagger.internal.DelegateFactory;

import javax.inject.Provider;

public final class BroadcastProxyService implements RestartableService {
    public final BroadcastReceiverManager broadcastReceiverManager;
    public final Context context;
    public final ManagedExecutionEnvironment env;
    /**
     * Created once in the constructor, so onDestroy unregisters the same object that start
     * registered.
     */
    public final BroadcastProxyService$proxyReceiver$1 proxyReceiver;
    public final Provider provider;

    /**
     * Every argument is null-checked with getClass before use, and the receiver manager is created
     * for this service's execution environment.
     */
    public BroadcastProxyService(Context context, ManagedExecutionEnvironment env, DelegateFactory provider, BroadcastReceiverManager_Factory_Impl broadcastReceiverManagerFactory) {
        context.getClass();
        env.getClass();
        provider.getClass();
        broadcastReceiverManagerFactory.getClass();
        this.context = context;
        this.env = env;
        this.provider = provider;
        this.broadcastReceiverManager = broadcastReceiverManagerFactory.create(env);
        this.proxyReceiver = new BroadcastProxyService$proxyReceiver$1(this);
    }

    // Re-sends the received intent's extras under the given action, restricted to holders of the proxy permission.
    public static final void _access$sendBroadcast(BroadcastProxyService service, Intent intent, String action) {
        Context context = service.context;
        Intent proxiedIntent = new Intent(action);
        Bundle extras = intent.getExtras();
        // Only the extras are copied; the original's data, categories and flags are not carried
        // over, and an intent without extras yields a bare proxied intent.
        if (extras != null) {
            proxiedIntent.putExtras(extras);
        }
        context.sendBroadcast(proxiedIntent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.permission.PROXY_BROADCAST");
    }

    public static void getBroadcastReceiverManager$annotations() {
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final ManagedExecutionEnvironment getEnv() {
        return this.env;
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final RestartableService newInstance() {
        // The provider returns a new service object rather than this one; a null result throws
        // before the cast.
        Object obj = this.provider.get();
        obj.getClass();
        return (RestartableService) obj;
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final void start() {
        Log.i("cdas-BroadcastProxyService", "start");
        BroadcastReceiverManager broadcastReceiverManager = this.broadcastReceiverManager;
        BroadcastProxyService$proxyReceiver$1 proxyReceiver = this.proxyReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        // Senders need no broadcast permission and no handler is given, so onReceive runs on the
        // main thread; the flags value is 0.
        broadcastReceiverManager.context.registerReceiver(proxyReceiver, intentFilter, null, null, 0);
        if (proxyReceiver != null) {
            // The receiver set is shared, so it is changed only while its own lock is held.
            synchronized (broadcastReceiverManager.receivers) {
                broadcastReceiverManager.receivers.add(proxyReceiver);
            }
        }
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final void onDestroy() {
        Log.i("cdas-BroadcastProxyService", "onDestroy");
        try {
            BroadcastReceiverManager broadcastReceiverManager = this.broadcastReceiverManager;
            BroadcastProxyService$proxyReceiver$1 proxyReceiver = this.proxyReceiver;
            // Removal from the manager's set comes first, so the record is cleared even if
            // unregistering then fails.
            synchronized (broadcastReceiverManager.receivers) {
                broadcastReceiverManager.receivers.remove(proxyReceiver);
            }
            broadcastReceiverManager.context.unregisterReceiver(proxyReceiver);
        } catch (IllegalArgumentException e) {
            Log.e("cdas-BroadcastProxyService", "Failed to remove receiver", e);
        }
    }
}
