/*
 * In-process binder for IServiceBinderManager that answers lookups from the owning service's
 * ServiceBinderMap. Callers in the same process get this object back from queryLocalInterface and
 * call getServiceBinder directly. Remote callers reach it through onTransact, which decodes
 * transaction 1 and writes the looked-up binder, possibly null, into the reply.
 */
package com.google.android.pixelsystemservice.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceBinderManagerService$LocalService extends Binder implements IServiceBinderManager {
    public static final int classInit;
    public final ServiceBinderManagerService service;

    static {
        classInit = 0;
    }

    public ServiceBinderManagerService$LocalService(ServiceBinderManagerService serviceBinderManagerService) {
        this.service = serviceBinderManagerService;
        // Registering the descriptor lets queryLocalInterface return this instance to same-process
        // clients rather than wrapping it in a proxy.
        attachInterface(this, "com.google.android.pixelsystemservice.common.IServiceBinderManager");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final IBinder getServiceBinder(String serviceName) {
        ServiceBinderMap obj = service.mServiceBinderMap;
        // Locks the same map object that the service locks when it changes its messenger.
        synchronized (obj.mServiceBinders) {
            return (IBinder) (obj.mServiceBinders.get(serviceName));
        }
    }

    @Override
    public final boolean onTransact(int method, Parcel data, Parcel reply, int flags) throws RemoteException {
        IBinder service = null;
        int lastIdx = 1598968902;
        // Codes from 1 to 16777215 must begin with this interface token; a wrong token makes
        // enforceInterface throw.
        if (method >= 1 && method <= 16777215) {
            data.enforceInterface("com.google.android.pixelsystemservice.common.IServiceBinderManager");
        }
        if (method == lastIdx) {
            reply.writeString("com.google.android.pixelsystemservice.common.IServiceBinderManager");
            return true;
        }
        if (method == 1) {
            String serviceName = data.readString();
            // Rejects the parcel if it holds data beyond the service name.
            data.enforceNoDataAvail();
            service = getServiceBinder(serviceName);
            reply.writeNoException();
            reply.writeStrongBinder(service);
            return true;
        }
        // Any other code gets Binder's default handling.
        return super.onTransact(method, data, reply, flags);
    }
}
