package vendor.google.wireless_charger.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import vendor.google.wireless_charger.DockInfo;
import vendor.google.wireless_charger.FanInfo;

/**
 * Stand-in for the vendor wireless-charging service (IWlcService), which the host lacks; the start
 * or a test adds it to the host's service manager under {@link #NAME}. On startAuthentication it
 * sends each registered callback authInfoChanged (call 1) with the verdict it holds. With no verdict
 * (no dock on the charger) it sends nothing.
 */
public final class WlcServiceStandIn extends IWlcService$Stub {
  /** The name the dock connection looks the service up under. */
  public static final String NAME = "vendor.google.wireless_charger.service.IWlcService/default";

  private final List<IBinder> callbacks = new ArrayList<>();
  public AuthResult result;
  public DockInfo dockInfo;
  public FanInfo fanInfo;

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void registerCallback(IWlcServiceAuthCallback callback) {
    callbacks.add(callback.asBinder());
  }

  @Override
  public void unregisterCallback(IWlcServiceAuthCallback callback) {
    callbacks.remove(callback.asBinder());
  }

  @Override
  public void startAuthentication() throws RemoteException {
    if (result == null) {
      return;
    }
    for (IBinder callback : new ArrayList<>(callbacks)) {
      Parcel data = Parcel.obtain();
      try {
        data.writeInterfaceToken(IWlcServiceAuthCallback.DESCRIPTOR);
        data.writeTypedObject(result, 0);
        data.writeTypedObject(dockInfo, 0);
        data.writeTypedObject(fanInfo, 0);
        callback.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
      } finally {
        data.recycle();
      }
    }
  }
}
