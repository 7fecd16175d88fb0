/*
 * Bound service that publishes a LocalService binder over a ServiceBinderMap taken from the Hilt
 * component's singleton provider. onCreate injects the map once. onBind stores in that map the
 * Messenger a client put in the bind intent and returns the binder, and onUnbind clears the
 * Messenger again. Both writes lock on the map's mServiceBinders, the same object the binder's
 * lookups lock on.
 */
package com.google.android.pixelsystemservice.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class ServiceBinderManagerService extends Service implements GeneratedComponentManager {
    public final Object componentManagerLock;
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;
    public final ServiceBinderManagerService$LocalService mBinder;
    public ServiceBinderMap mServiceBinderMap;

    public ServiceBinderManagerService() {
        componentManagerLock = new Object();
        mBinder = new ServiceBinderManagerService$LocalService(this);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Log.d("ServiceBinderManagerService", 
               "onBind");
        // An intent without the messenger extra still gets the binder, and the stored messenger is
        // left as it was.
        if (intent != null && intent.hasExtra("com.google.android.pixelsystemservice.intent.extra.MESSENGER")) {
            ServiceBinderMap serviceBinderMap = mServiceBinderMap;
            Messenger messenger = 
                    intent.getParcelableExtra("com.google.android.pixelsystemservice.intent.extra.MESSENGER", Messenger.class);
            synchronized (serviceBinderMap.mServiceBinders) {
                serviceBinderMap.mMessenger = messenger;
            }
        }
        return mBinder;
    }

    @Override
    public final void onCreate() {
        // The injected flag keeps a second onCreate from replacing mServiceBinderMap.
        if (!injected) {
            injected = true;
            DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl
                serviceComponent = (DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl)
                    generatedComponent();
            mServiceBinderMap = 
                  (ServiceBinderMap) serviceComponent.singletonCImpl.serviceBinderMapProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ServiceBinderManagerService", new StringBuilder("onStartCommand, flags=").append(flags).append(", startId=").append(startId).toString());
        // The service is not restarted just to redeliver start commands.
        return START_NOT_STICKY;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        Log.d("ServiceBinderManagerService", 
                "onUnbind");
        ServiceBinderMap obj = mServiceBinderMap;
        synchronized (obj.mServiceBinders) {
            mServiceBinderMap.mMessenger = null;
        }
        // The value returned by super decides whether onRebind is called later; Service's default
        // is false.
        return super.onUnbind(intent);
    }
}
