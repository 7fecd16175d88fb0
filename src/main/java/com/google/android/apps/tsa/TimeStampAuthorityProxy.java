/*
 * Bound service that publishes the ITimeStampAuthorityProxy binder and holds the process-wide
 * handle to the native secure timestamp service. The handle is looked up once, when the class
 * first loads. The sync and timestamp paths read it from mSecureTimestamp, and a null value makes
 * them log and fail. The Hilt component is created lazily, and injection runs once in onCreate.
 */
package com.google.android.apps.tsa;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;
import android.util.Log;

import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import vendor.google.plat_security.ISecureTimestamp;
import vendor.google.plat_security.ISecureTimestamp$Stub$Proxy;

public final class TimeStampAuthorityProxy extends Service implements GeneratedComponentManager {
    /**
     * Final and set only in the static block, so a service that is not registered when the class
     * loads stays null for the life of the process.
     */
    public static final ISecureTimestamp mSecureTimestamp;
    public final TimeStampAuthorityProxy$binder$1 binder;
    public final Object componentManagerLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    static {
        // Look up the native SecureTimestamp service and wrap it in a proxy if it is remote.
        String descriptor = ISecureTimestamp.DESCRIPTOR;
        IBinder service = ServiceManager.getService(descriptor + "/default");
        ISecureTimestamp tsTime;
        if (service == null) {
            tsTime = null;
        } else {
            // A same-process implementation is used directly; a remote binder is wrapped in a new
            // proxy.
            IInterface localInterface = service.queryLocalInterface(descriptor);
            if (localInterface != null && localInterface instanceof ISecureTimestamp) {
                tsTime = (ISecureTimestamp) localInterface;
            } else {
                ISecureTimestamp$Stub$Proxy proxy = new ISecureTimestamp$Stub$Proxy();
                proxy.mRemote = service;
                tsTime = proxy;
            }
        }
        if (tsTime == null) {
            Log.e("TimeStampAuthorityProxy", "Fail to get SecureTimestamp native service");
        }
        mSecureTimestamp = tsTime;
    }

    public TimeStampAuthorityProxy() {
        TimeStampAuthorityProxy$binder$1 proxyBinder = new TimeStampAuthorityProxy$binder$1();
        // Registers the binder under its descriptor so that queryLocalInterface in the same
        // process returns it directly.
        proxyBinder.attachInterface(proxyBinder, "com.google.android.apps.tsa.aidl.ITimeStampAuthorityProxy");
        this.binder = proxyBinder;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager((Service) this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        // The flag limits the component lookup to the first onCreate; the cast only requires the
        // component to be that generated type.
        if (!this.injected) {
            this.injected = true;
            ((DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl) this.generatedComponent()).getClass();
        }

        super.onCreate();
    }
}
