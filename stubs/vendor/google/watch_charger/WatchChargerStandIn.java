package vendor.google.watch_charger;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.wearable.pixel.pdms.chargingquality.WatchChargerConnectionStatusCallbackStub;

/**
 * Stand-in for the watch charger HAL (vendor.google.watch_charger.IWatchCharger/default), which
 * the host lacks; the start or a test adds it to the host's service manager. It answers the
 * connection status it is given, keeps the status callback registered last, and reports a new
 * status through that callback (transaction 1), as the HAL does when the charger changes.
 */
public final class WatchChargerStandIn extends IWatchCharger.Stub {
  public static final String NAME = "vendor.google.watch_charger.IWatchCharger/default";

  private volatile int status;
  public volatile WatchChargerConnectionStatusCallbackStub callback;

  public WatchChargerStandIn(int status) {
    this.status = status;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public int getConnectionStatus() {
    return status;
  }

  @Override
  public void registerStatusCallback(WatchChargerConnectionStatusCallbackStub callback) {
    this.callback = callback;
  }

  /** The charger's status changes; the registered callback, if any, hears of it. */
  public void reportStatus(int status) throws RemoteException {
    this.status = status;
    WatchChargerConnectionStatusCallbackStub target = callback;
    if (target == null) {
      return;
    }
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(IConnectionStatusCallback.DESCRIPTOR);
      data.writeInt(status);
      target.transact(1, data, reply, 0);
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
