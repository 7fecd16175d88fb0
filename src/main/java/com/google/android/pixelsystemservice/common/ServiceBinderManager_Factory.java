/*
 * Builds a ServiceBinderManager and wires its callbacks. The ServiceConnection turns framework
 * events either into onDisconnected reasons or, on connect, into a published IServiceBinderManager
 * and completed waits. A Runnable reports a 90-second bind timeout, and a Messenger added to the
 * manager's service intent lets the bound service evict cached binders by name. Each get() yields
 * a separate manager with its own lock, callback list and cache.
 */
package com.google.android.pixelsystemservice.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Messenger;
import android.util.ArrayMap;
import android.util.Log;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ServiceBinderManager_Factory implements Factory {
    public DoubleCheck handlerProvider;
    public Provider contextProvider;
    public Provider serviceIntentProvider;

    @Override
    public final Object get() {
        ServiceBinderManager manager = new ServiceBinderManager();
        manager.mContext = (Context) contextProvider.get();
        manager.mServiceIntent = (Intent) serviceIntentProvider.get();
        manager.mHandler = (Handler) handlerProvider.get();
        // The limit for a pending bind, counted afresh from each successful bindServiceAsUser in
        // get.
        manager.mServiceTimeout = Duration.ofSeconds(90);
        manager.mServiceTimeout.getClass();
        VarHandle.storeStoreFence();
        manager.mServiceConnection = new ServiceConnection() {
                @Override
                public final void onBindingDied(ComponentName name) {
                    // Reason 3 is stored in mLastDisconnectReason and handed to every waiting
                    // caller as a null result.
                    manager.onDisconnected(3);
                }

                @Override
                public final void onNullBinding(ComponentName name) {
                    // The service returned a null binder from onBind.
                    manager.onDisconnected(ServiceBinderManager.DISCONNECT_REASON_NULL_BINDING);
                }

                @Override
                public final void onServiceConnected(ComponentName name, IBinder service) {
                    // Reading the field forces the local service class to be initialized.
                    int i = ServiceBinderManagerService$LocalService.classInit;
                    IServiceBinderManager converted;
                    if (service == null) {
                        converted = null;
                    } else {
                        // A same-process binder exposes the local interface and is used directly;
                        // a binder from another process is wrapped in the Stub proxy, which
                        // marshals each lookup as a transaction.
                        IInterface localInterface = service.queryLocalInterface(
                                "com.google.android.pixelsystemservice.common.IServiceBinderManager");
                        if (localInterface != null && localInterface instanceof IServiceBinderManager) {
                            converted = (IServiceBinderManager) localInterface;
                        } else {
                            IServiceBinderManager$Stub$Proxy proxy = new IServiceBinderManager$Stub$Proxy();
                            converted = proxy;
                            proxy.mRemote = service;
                        }
                    }
                    IServiceBinderManager localManager = converted;
                    synchronized (manager.mLock) {
                        Log.d("ServiceBinderManager", 
                              new StringBuilder("onServiceConnected: ")
                                  .append(manager.mServiceIntent.getComponent())
                                  .append(" ")
                                  .append(manager.mBinding).toString());
                        // A connection that arrives with no bind pending, for example after the
                        // timeout has already reset mBinding, is ignored and leaves mService
                        // unchanged.
                        if (!manager.mBinding) {
                            return;
                        }
                        manager.mBinding = false;
                        manager.mService = localManager;
                        // Resetting the reason to 0 makes get stop treating the manager as failed.
                        manager.mLastDisconnectReason = 0;
                        // Cancels the pending timeout so it cannot tear down this new connection.
                        manager.mHandler.removeCallbacks(manager.mOnConnectionTimeout);
                        List callbackList = manager.mCallbacks;
                        VarHandle.storeStoreFence();
                        ((ArrayList)callbackList).forEach(new Consumer() {
                            @Override
                            public final void accept(Object obj) {
                                // Each waiting callback is completed with the new service on
                                // mHandler through notifyCallback.
                                manager.notifyCallback((ServiceCallback) obj, localManager);
                            }
                        });
                    }
                }

                @Override
                public final void onServiceDisconnected(ComponentName name) {
                    // Reason 2; onDisconnected clears mService, so the next get binds again.
                    manager.onDisconnected(2);
                }
        };
        VarHandle.storeStoreFence();
        manager.mOnConnectionTimeout = new Runnable() {
            @Override
            public final void run() {
                // No connection arrived within mServiceTimeout.
                manager.onDisconnected(ServiceBinderManager.DISCONNECT_REASON_TIMEOUT);
            }
        };
        VarHandle.storeStoreFence();
        manager.mLock = new Object();
        manager.mCallbacks = new ArrayList();
        manager.mCachedServiceBinders = new ArrayMap();
        manager.mLastDisconnectReason = 0;
        VarHandle.storeStoreFence();
        // The Messenger travels in the bind intent. A service that reads this extra, as
        // ServiceBinderManagerService.onBind does, can send messages back to a handler on
        // mHandler's looper.
        manager.mServiceIntent.putExtra("com.google.android.pixelsystemservice.intent.extra.MESSENGER", 
        new Messenger(new Handler(manager.mHandler.getLooper(), (Message msg) -> {
            // Only messages with what 3001 and a data bundle are handled; others return false, so
            // the Handler's own handleMessage runs.
            if (msg.what == 3001 && msg.getData() != null) {
                String serviceName = msg.getData().getString("key_service_name");
                if (serviceName != null) {
                    // Evicts one name and bumps mCacheGeneration together under mLock, so any get
                    // whose lookup overlaps this message skips caching its result.
                    synchronized (manager.mLock) {
                        manager.mCachedServiceBinders.remove(serviceName);
                        manager.mCacheGeneration++;
                    }
                }
                // A message with no service name still counts as handled and is logged with null
                // as the name.
                Log.d("ServiceBinderManager", 
                      new StringBuilder("Service binder cache updated: ")
                          .append(serviceName).toString());
                return true;
            }
            return false;
        })));
        VarHandle.storeStoreFence();
        return manager;
    }
}
