// Stand-in for the battery HAL vendor.google.google_battery.IGoogleBattery/default, which exists
// only on the device. The host registers it with the ServiceManager under NAME as remote() (the HAL
// runs in its own process: adaptive charging holds a proxy and sends raw transactions to its
// binder). It keeps the charging deadline in seconds that transaction 2 carried.
package vendor.google.google_battery;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleBatteryStandIn extends IGoogleBattery.Stub {
  public static final String NAME = "vendor.google.google_battery.IGoogleBattery/default";

  /** The deadline that the last setChargingDeadline (transaction 2) carried. */
  public volatile int deadlineSeconds;

  /** The HAL as a client in another process holds it: a proxy over this binder. */
  public IGoogleBattery.Stub.Proxy remote() {
    IGoogleBattery.Stub.Proxy proxy = new IGoogleBattery.Stub.Proxy();
    proxy.mRemote = this;
    return proxy;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 2) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    deadlineSeconds = data.readInt();
    reply.writeNoException();
    return true;
  }
}
