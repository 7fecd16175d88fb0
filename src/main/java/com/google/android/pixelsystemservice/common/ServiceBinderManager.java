/*
 * Gives callers the IBinder registered under a service name, binding on demand as the system user
 * to the service named by mServiceIntent and caching the results. get checks the cache, starts a
 * bind if the manager is neither bound nor binding, then waits on a ServiceCallback future.
 * notifyCallback completes that future on mHandler when the connection comes up or fails through
 * onDisconnected. mService, mBinding, mCallbacks, the cache, its generation and
 * mLastDisconnectReason are read and written under mLock. The connection, timeout and invalidation
 * callbacks that drive these changes are wired up by ServiceBinderManager_Factory.
 */
package com.google.android.pixelsystemservice.common;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.ArrayMap;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ServiceBinderManager {
    /**
     * Reason codes kept in mLastDisconnectReason: the factory's callbacks pass 1 for a null
     * binding, 2 for a disconnect, 3 for a dead binding and 5 for a bind timeout; 0 means no
     * failure since the last connect.
     */
    public static final int DISCONNECT_REASON_NULL_BINDING = 1;
    public static final int DISCONNECT_REASON_TIMEOUT = 5;
    public Object mLock;
    public IServiceBinderManager mService;
    /**
     * True from a successful bindServiceAsUser until onServiceConnected or onDisconnected; while
     * it is set, get starts no second bind.
     */
    public boolean mBinding;
    /**
     * ServiceCallback entries still waiting for a result; an entry is removed before its future
     * completes, or when its wait fails.
     */
    public List mCallbacks;
    public ServiceConnection mServiceConnection;
    public Runnable mOnConnectionTimeout;
    public ArrayMap mCachedServiceBinders;
    /** Counts invalidation messages, so a binder fetched across one is not cached. */
    public int mCacheGeneration;
    public Intent mServiceIntent;
    public Context mContext;
    public int mLastDisconnectReason;
    public Handler mHandler;
    /**
     * How long a bind may stay pending before mOnConnectionTimeout reports reason 5; this is
     * separate from the per-call timeout given to get.
     */
    public Duration mServiceTimeout;

    /**
     * Resolves serviceName to a binder, blocking up to timeout for a connection, and throws
     * RemoteException when no connection is available. Example: with a 5 s timeout and a connect
     * that takes 20 s, the wait times out, the callback is dropped and the call throws. The bind
     * keeps running (up to 90 s from the factory), so a later call can find mService set.
     */
    public IBinder get(String serviceName, Duration timeout) throws RemoteException {
        IServiceBinderManager service = null;
        IBinder cached = getCachedServiceBinder(serviceName);
        if (cached != null) {
            return cached;
        }
        // A snapshot is taken because the value is used after the lock is released; a later
        // disconnect does not null this local copy.
        synchronized (mLock) {
            service = mService;
        }
        if (service == null) {
            boolean bindFailed = false;
            synchronized (mLock) {
                boolean isBinding = true;
                // isBinding ends up true when a bind is pending or a connection exists, so only
                // the idle state starts a new bind.
                if (!mBinding) {
                    if (mService != null) {
                    } else {
                        isBinding = false;
                    }
                }
                // The bind uses BIND_AUTO_CREATE for UserHandle.SYSTEM with callbacks on mHandler;
                // on failure the connection is still unbound, and bindFailed skips the wait.
                if (!!isBinding) {
                } else if (!mContext.bindServiceAsUser(mServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE, mHandler, UserHandle.SYSTEM)) {
                    Log.w("ServiceBinderManager", 
                            "Failed to bind service: " + mServiceIntent.getComponent());
                    mContext.unbindService(mServiceConnection);
                    bindFailed = true;
                } else {
                    mBinding = true;
                    mHandler.removeCallbacks(mOnConnectionTimeout);
                    // Restarts the bind deadline, so a timeout left over from an earlier attempt
                    // cannot fire during this one.
                    mHandler.postDelayed(mOnConnectionTimeout, mServiceTimeout.toMillis());
                    Log.d("ServiceBinderManager", "binding: " + mServiceIntent.getComponent());
                }
            }
            // Wait for the connection only when binding is in progress or already done.
            if (!bindFailed) {
                CompletableFuture<IServiceBinderManager> future = new CompletableFuture<IServiceBinderManager>();
                ServiceCallback callback = new ServiceCallback();
                callback.manager = this;
                callback.future = future;
                VarHandle.storeStoreFence();
                // Registering the callback and checking state happen in one lock section, so no
                // connect or disconnect slips between them. If idle with a service, or idle after
                // a failure, the callback is notified at once; otherwise onServiceConnected or
                // onDisconnected will notify it.
                synchronized (mLock) {
                    mCallbacks.add(callback);
                    if (!mBinding) {
                        if (mService != null) {
                            notifyCallback(callback, mService);
                        } else if (mLastDisconnectReason != 0) {
                            notifyCallback(callback, null);
                        }
                    }
                }
                try {
                    // A null result means the bind ended in failure; the reason is only logged,
                    // and the method falls through to the RemoteException below.
                    service = future.get(timeout.toMillis(), TimeUnit.MILLISECONDS);
                    if (service == null) {
                        int reason;
                        synchronized (mLock) {
                            reason = mLastDisconnectReason;
                        }
                        Log.d("ServiceBinderManager", 
                                new StringBuilder("Failed to wait for the service ")
                                .append(mServiceIntent.getComponent())
                                .append(", reason: ")
                                .append(reason).toString());
                    }
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    if (e instanceof InterruptedException) {
                        // Restores the interrupt flag that the catch consumed, so callers still
                        // see it.
                        Thread.currentThread().interrupt();
                    }
                    synchronized (mLock) {
                        // Removing the callback turns any later notifyCallback for it into a
                        // no-op.
                        mCallbacks.remove(callback);
                    }
                    String valueOf = String.valueOf(mServiceIntent.getComponent());
                    Log.d("ServiceBinderManager", 
                            new StringBuilder("Failed to wait for the service ").append(valueOf).toString(), 
                            e);
                }
            }
        }
        if (service != null) {
            int generation;
            synchronized (mLock) {
                // Example: generation is read as 4; if an invalidation message raises it to 5
                // while getServiceBinder runs, the result is still returned but not cached.
                generation = mCacheGeneration;
            }
            IBinder result = service.getServiceBinder(serviceName);
            if (result != null) {
                synchronized (mLock) {
                    // Only non-null binders are cached, so a missing name is looked up again on
                    // the next call. A binder from a service that has since disconnected, or
                    // fetched while an invalidation came in, is not cached.
                    if (mService == service && mCacheGeneration == generation) {
                        mCachedServiceBinders.put(serviceName, result);
                    }
                }
            }
            return result;
        }
        int lastDisconnectReason;
        synchronized (mLock) {
            lastDisconnectReason = mLastDisconnectReason;
        }
        StringBuilder append = new StringBuilder("IServiceBinderManager is not available, reason=")
                .append(lastDisconnectReason);
        // Reached after a failed bind, a timed-out or interrupted wait, or a null result; the
        // message carries whatever reason was last recorded, 0 if none.
        throw new RemoteException(append.toString());
    }

    /**
     * Returns null for names never cached, or evicted by a disconnect or an invalidation message.
     */
    public IBinder getCachedServiceBinder(String serviceName) {
        synchronized (mLock) {
            return (IBinder) mCachedServiceBinders.get(serviceName);
        }
    }

    public ServiceConnection getServiceConnection() {
        return mServiceConnection;
    }

    /**
     * True only between onServiceConnected and the next onDisconnected; a pending bind reports
     * false.
     */
    public boolean isBound() {
        synchronized (mLock) {
            return mService != null;
        }
    }

    /**
     * Completes the future later, on mHandler. The posted task does nothing if the callback has
     * left mCallbacks, so a callback that is notified twice, or dropped after a failed wait, is
     * completed at most once.
     */
    public final void notifyCallback(ServiceCallback customCallback, IServiceBinderManager callbackService) {
        mHandler.post(() -> {
            synchronized (mLock) {
                if (!mCallbacks.contains(customCallback)) {
                    return;
                }
            }
            ServiceBinderManager m = customCallback.manager;
            synchronized (m.mLock) {
                m.mCallbacks.remove(customCallback);
            }
            customCallback.future.complete(callbackService);
        });
    }

    /**
     * Resets connection state after a failure, but only if a bind is pending or a service is
     * connected. Otherwise it only logs, so repeat reports after the first are ignored.
     */
    public final void onDisconnected(int disconnectReason) {
        synchronized (mLock) {
            Log.d("ServiceBinderManager", 
                    new StringBuilder("onDisconnected: ")
                    .append(mServiceIntent.getComponent())
                    .append(", reason: ")
                    .append(disconnectReason)
                    .append(" ")
                    .append(!mBinding ? mService != null : true).toString());
            boolean isBinding = true;
            if (!mBinding) {
                if (mService == null) {
                    isBinding = false;
                } else {
                }
            }
            if (!isBinding) {
            } else {
                mBinding = false;
                mService = null;
                // Drops binders from the old connection so later get calls fetch fresh ones.
                mCachedServiceBinders.clear();
                mLastDisconnectReason = disconnectReason;
                mHandler.removeCallbacks(mOnConnectionTimeout);
                // Unbinding makes the next get start a fresh bind instead of treating this one as
                // still pending.
                mContext.unbindService(mServiceConnection);

                // Each waiting caller receives null, so its get ends in RemoteException carrying
                // this reason.
                List callbacks = mCallbacks;
                VarHandle.storeStoreFence();
                ((ArrayList)callbacks)
                        .forEach((Object obj) ->
                                notifyCallback((ServiceCallback) obj, null));
            }
        }
    }
}
