// Stand-in for the Bluetooth extension HAL vendor.google.bluetooth_ext.IBluetoothExt/default, which
// exists only on the device. The host registers it with the ServiceManager under NAME as remote()
// (the HAL runs in its own process: the Bluetooth self test holds a proxy and sends raw
// transactions to its binder). A command (transaction 1) is kept in `command` and answered with
// `controllerNormal`.
package vendor.google.bluetooth_ext;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BluetoothExtStandIn extends IBluetoothExt$Stub {
  public static final String NAME = "vendor.google.bluetooth_ext.IBluetoothExt/default";

  /** What a command answers: whether the controller is healthy. */
  public volatile boolean controllerNormal;
  /** The last command received (3092: the controller check). */
  public volatile int command;

  public BluetoothExtStandIn(boolean controllerNormal) {
    this.controllerNormal = controllerNormal;
  }

  /** The HAL as a client in another process holds it: a proxy over this binder. */
  public IBluetoothExt$Stub$Proxy remote() {
    IBluetoothExt$Stub$Proxy proxy = new IBluetoothExt$Stub$Proxy();
    proxy.mRemote = this;
    return proxy;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    command = data.readInt();
    data.createByteArray();
    reply.writeNoException();
    reply.writeBoolean(controllerNormal);
    return true;
  }
}
