// Stand-in for the WAC management HAL
// com.google.android.wearable.pixel.wac.aidl.IWacManagementService/default, which exists only on
// the device. The host registers it with the ServiceManager under NAME as remote() (the HAL runs in
// its own process: WAC management holds a proxy and sends raw transactions to its binder). It keeps
// the configuration that the last update (transaction 1) carried and counts the reboots requested
// (transaction 2); while `refusal` is set it answers both with that error instead.
package com.google.android.wearable.pixel.wac.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceSpecificException;
import java.util.concurrent.atomic.AtomicInteger;

public final class WacManagementStandIn extends IWacManagementService.Stub {
  public static final String NAME =
      "com.google.android.wearable.pixel.wac.aidl.IWacManagementService/default";

  public volatile DynamicConfiguration configuration;
  public final AtomicInteger reboots = new AtomicInteger();
  /** What the HAL answers instead of success, if set. */
  public volatile ServiceSpecificException refusal;

  /** The HAL as a client in another process holds it: a proxy over this binder. */
  public IWacManagementService.Stub.Proxy remote() {
    IWacManagementService.Stub.Proxy proxy = new IWacManagementService.Stub.Proxy();
    proxy.mRemote = this;
    return proxy;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1 && code != 2) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    ServiceSpecificException refused = refusal;
    if (refused != null) {
      reply.writeException(refused);
      return true;
    }
    if (code == 1) {
      configuration = data.readTypedObject(DynamicConfiguration.CREATOR);
    } else {
      reboots.incrementAndGet();
    }
    reply.writeNoException();
    return true;
  }
}
