/*
 * Adds or removes a named binder in a ServiceBinderMap and then reports that name to
 * updateServiceBinderChangesLock.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import android.os.IBinder
import com.google.android.pixelsystemservice.common.ServiceBinderMap

class ServiceBinderMapProxy(private val serviceBinderMap: ServiceBinderMap) {
    fun register(name: String?, binder: IBinder) {
        // Holding the map's own monitor makes the map change and the update call one step for all
        // code that synchronizes on the same map.
        synchronized(serviceBinderMap.mServiceBinders) {
            serviceBinderMap.mServiceBinders.put(name, binder)
            serviceBinderMap.updateServiceBinderChangesLock(name)
        }
    }

    fun unregister(name: String?) {
        synchronized(serviceBinderMap.mServiceBinders) {
            serviceBinderMap.mServiceBinders.remove(name)
            serviceBinderMap.updateServiceBinderChangesLock(name)
        }
    }
}
