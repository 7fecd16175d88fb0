/*
 * Clears the manager's cached binder for one named service when a 3001 message carries that name,
 * and increments the cache generation. Any other message returns false, so the Handler falls back
 * to its own handling.
 */
package com.google.android.pixelsystemservice.common;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ServiceBinderManager$$ExternalSyntheticLambda2 implements Handler.Callback {
    public ServiceBinderManager f$0;

    @Override
    public final boolean handleMessage(Message message) {
        ServiceBinderManager serviceBinderManager = this.f$0;
        boolean handled;
        // 3001 is sent by ServiceBinderMap when a service binder changes.
        if (message.what == 3001 && message.getData() != null) {
            String serviceName = message.getData().getString("key_service_name");
            if (serviceName != null) {
                // The removal and the generation increment happen in one hold of mLock, so no
                // other holder of that lock sees one change without the other.
                synchronized (serviceBinderManager.mLock) {
                    serviceBinderManager.mCachedServiceBinders.remove(serviceName);
                    serviceBinderManager.mCacheGeneration++;
                }
            }
            // This log also runs when the bundle has no service name, printing null, and the
            // message still counts as handled.
            Log.d("ServiceBinderManager", "Service binder cache updated: " + serviceName);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
