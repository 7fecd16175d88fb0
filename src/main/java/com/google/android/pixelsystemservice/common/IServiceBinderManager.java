/*
 * Declares one call that maps a service name to an IBinder, usable in process or over binder.
 */
package com.google.android.pixelsystemservice.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceBinderManager extends IInterface {
    IBinder getServiceBinder(String service) throws RemoteException;
}
