/*
 * Base for monitors that wait for a named service to register with the service manager.
 * startMonitor registers the shared callback only once, after checking that the interface is
 * declared, and on later calls just reactivates the monitor and replays a registration that
 * arrived while it was inactive; stopMonitor only pauses delivery.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.google.android.pixelsystemservice.common.Utils;

public abstract class ServiceMonitor implements CallbackMonitor {
    public final ServiceMonitor$serviceCallback$1 serviceCallback = new ServiceMonitor$serviceCallback$1(this);
    public boolean monitorActive = false;
    public boolean monitorRegistered = false;
    public boolean pendingRegistration = false;

    public static void getServiceCallback$annotations() {
    }

    public abstract String getInterfaceName();

    public abstract void serviceRegistered();

    @Override
    public final void startMonitor() {
        // Notifications are registered once; a repeat start only reactivates the monitor and
        // drains any deferred registration.
        if (this.monitorRegistered) {
            this.monitorActive = true;
            if (this.pendingRegistration) {
                serviceRegistered();
                this.pendingRegistration = false;
                return;
            }
            return;
        }
        try {
            if (!ServiceManager.isDeclared(getInterfaceName())) {
                if (Utils.DEBUG) {
                    Log.i("ServiceMonitor", "No " + getInterfaceName() + " declared in manifest");
                }
                return;
            }
        } catch (SecurityException e) {
            if (Utils.DEBUG) {
                Log.e("ServiceMonitor", "Failed to check if service " + getInterfaceName() + " is declared", e);
            }
            return;
        }
        try {
            // Set before registering so that a callback arriving during the call sees an active
            // monitor and calls serviceRegistered instead of deferring it.
            this.monitorActive = true;
            ServiceManager.registerForNotifications(getInterfaceName(), this.serviceCallback);
        } catch (RemoteException e2) {
            if (Utils.DEBUG) {
                Log.e("ServiceMonitor", "Failed to register for service " + getInterfaceName() + "notifications", e2);
            }
            this.monitorActive = false;
            return;
        }
        this.monitorRegistered = true;
        if (Utils.DEBUG) {
            Log.i("ServiceMonitor", "Monitoring for " + getInterfaceName());
        }
    }

    @Override
    public final void stopMonitor() {
        // The notification stays registered, so later registrations are held in
        // pendingRegistration until the next startMonitor.
        this.monitorActive = false;
    }
}
