package com.google.android.apps.pixel.dcservice;

import android.os.IBinder;
import android.os.IServiceCallback;
import android.os.RemoteException;
import android.os.ServiceManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Host stand-in: Robolectric 4.18.1 has no service manager behind
 * ServiceManager.registerForNotifications. As the service manager does, this tells the callback at
 * once about a service already registered under the name.
 */
@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowServiceManagerForNotifications extends ShadowServiceManager {
  @Implementation
  protected static void registerForNotifications(String name, IServiceCallback callback)
      throws RemoteException {
    IBinder binder = checkService(name);
    if (binder != null) {
      callback.onRegistration(name, binder);
    }
  }
}
