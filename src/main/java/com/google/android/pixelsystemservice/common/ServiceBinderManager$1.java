/*
 * Turns binding events for the manager's service into manager state. onServiceConnected wraps the
 * raw binder as an IServiceBinderManager, using the in-process object or a proxy around the
 * binder. Under mLock it stores that as the current service, clears the disconnect reason and
 * cancels the connection timeout. It then passes the interface to every registered callback. The
 * other three events each call onDisconnected with a different code.
 */
package com.google.android.pixelsystemservice.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ServiceBinderManager$1 implements ServiceConnection {
    public ServiceBinderManager this$0;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        ServiceBinderManager manager = this.this$0;
        // Reading this field makes sure LocalService is initialized.
        boolean initialized = ServiceBinderManagerService$LocalService.initialized;
        IServiceBinderManager asInterface;
        if (binder == null) {
            asInterface = null;
        } else {
            // Binder returns the object itself when the service runs in this process, so no proxy
            // is needed; across processes it returns null and a proxy is built.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.pixelsystemservice.common.IServiceBinderManager");
            if (localInterface instanceof IServiceBinderManager) {
                asInterface = (IServiceBinderManager) localInterface;
            } else {
                IServiceBinderManager$Stub$Proxy proxy = new IServiceBinderManager$Stub$Proxy();
                asInterface = proxy;
                proxy.mRemote = binder;
            }
        }
        synchronized (manager.mLock) {
            Log.d("ServiceBinderManager", "onServiceConnected: " + manager.mServiceIntent.getComponent() + " " + manager.mBinding);
            // Only a connection the manager is waiting for is accepted; when mBinding is false the
            // event is ignored and the interface is dropped.
            if (manager.mBinding) {
                manager.mBinding = false;
                manager.mService = asInterface;
                manager.mLastDisconnectReason = (byte) 0;
                manager.mHandler.removeCallbacks(manager.mOnConnectionTimeout);
                List callbacks = manager.mCallbacks;
                ServiceBinderManager$$ExternalSyntheticLambda4 notifyAll = new ServiceBinderManager$$ExternalSyntheticLambda4();
                notifyAll.f$0 = manager;
                notifyAll.f$1 = asInterface;
                // Makes the writes to the notifier's fields visible before forEach hands the
                // notifier to each callback.
                VarHandle.storeStoreFence();
                callbacks.forEach(notifyAll);
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        this.this$0.onDisconnected(2);
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        this.this$0.onDisconnected(3);
    }

    @Override // android.content.ServiceConnection
    public final void onNullBinding(ComponentName componentName) {
        this.this$0.onDisconnected(1);
    }
}
