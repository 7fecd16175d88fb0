/*
 * Holds service binders in a map keyed by interface name and reports each change by sending a
 * message that carries that name through a stored Messenger.
 */
package com.google.android.pixelsystemservice.common;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.Log;

public final class ServiceBinderMap {

    public Messenger mMessenger;
    public ArrayMap mServiceBinders;

    /**
     * Returns silently while mMessenger is null, and a RemoteException from send is only logged,
     * so callers never see a delivery failure.
     */
    public final void updateServiceBinderChangesLock(final String serviceInterface) {
        if (mMessenger == null) {
            return;
        }
        final Message msg = Message.obtain();
        msg.what = 3001;
        final Bundle data = new Bundle();
        data.putString("key_service_name", serviceInterface);
        msg.setData(data);
        try {
            mMessenger.send(msg);
        } catch (RemoteException e) {
            Log.w("ServiceBinderMap", "Failed to notify service binder changes to PSA: "
                    + e.getMessage());
        }
    }

    /**
     * Drops the binder registered under the name and notifies as a registration does, even when
     * the name was not registered.
     */
    public final void unregister(final String serviceInterface) {
        // Synchronizing on the map makes the removal and its notice one step for any other code
        // that locks the same map.
        synchronized (mServiceBinders) {
            mServiceBinders.remove(serviceInterface);
            updateServiceBinderChangesLock(serviceInterface);
        }
    }
}
