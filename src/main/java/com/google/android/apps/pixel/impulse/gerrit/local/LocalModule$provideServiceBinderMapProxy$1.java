/*
 * Adds and removes named binders in a shared ServiceBinderMap, locking on its binder map so that
 * each change and its change update happen as one step.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import android.os.IBinder;

import com.google.android.pixelsystemservice.common.ServiceBinderMap;

public final class LocalModule$provideServiceBinderMapProxy$1 {

  public ServiceBinderMap serviceBinderMap;

  @SuppressWarnings("SynchronizeOnNonFinalField")
  public void register(final String name, final IBinder binder) {
    synchronized (serviceBinderMap.mServiceBinders) {
      serviceBinderMap.mServiceBinders.put(name, binder);
      // Runs inside the lock so other threads that lock the same map see the change and its update
      // together.
      serviceBinderMap.updateServiceBinderChangesLock(name);
    }
  }

  @SuppressWarnings("SynchronizeOnNonFinalField")
  public void unregister(final String name) {
    synchronized (serviceBinderMap.mServiceBinders) {
      // Removing a name that is not present still triggers the update call.
      serviceBinderMap.mServiceBinders.remove(name);
      serviceBinderMap.updateServiceBinderChangesLock(name);
    }
  }
}
