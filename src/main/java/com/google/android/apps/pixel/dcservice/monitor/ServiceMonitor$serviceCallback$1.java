/*
 * Receives service-manager registration notifications for one ServiceMonitor and routes each one:
 * null binders and names other than the monitor's interface name are only logged, a matching
 * registration while the monitor is inactive is recorded in pendingRegistration for startMonitor
 * to replay, and one while it is active calls serviceRegistered at once.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.os.IBinder;
import android.os.IServiceCallback;
import android.util.Log;

import com.google.android.pixelsystemservice.common.Utils;

public final class ServiceMonitor$serviceCallback$1 extends IServiceCallback.Stub {
    public final ServiceMonitor this$0;

    public ServiceMonitor$serviceCallback$1(ServiceMonitor serviceMonitor) {
        this.this$0 = serviceMonitor;
    }

    @Override
    public final void onRegistration(String name, IBinder iBinder) {
        // Throws NullPointerException if name is null, before any of the checks below run.
        name.getClass();
        if (iBinder == null) {
            if (Utils.DEBUG) {
                Log.i("ServiceMonitor", "Registration of null binder for ".concat(name));
            }
        } else if (!this.this$0.getInterfaceName().equals(name)) {
            if (Utils.DEBUG) {
                Log.i("ServiceMonitor", "Service registration of unexpected name: " + name + " (expected: " + this.this$0.getInterfaceName() + ")");
            }
        } else if (!this.this$0.monitorActive) {
            if (Utils.DEBUG) {
                Log.i("ServiceMonitor", "Service started while monitor inactive: ".concat(name));
            }
            this.this$0.pendingRegistration = true;
        } else {
            if (Utils.DEBUG) {
                Log.i("ServiceMonitor", "Service started: ".concat(name));
            }
            this.this$0.serviceRegistered();
        }
    }
}
