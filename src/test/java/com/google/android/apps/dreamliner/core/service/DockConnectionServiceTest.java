package com.google.android.apps.dreamliner.core.service;

import java.time.Duration;
import com.google.android.pixelsystemservice.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import com.google.android.apps.dreamliner.core.aidl.ConnectionState;
import com.google.android.apps.dreamliner.core.aidl.DockConnection;
import com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.wireless_charger.DockInfo;
import vendor.google.wireless_charger.FirmwareVersion;
import vendor.google.wireless_charger.service.AuthResult;
import vendor.google.wireless_charger.service.IWlcService;
import vendor.google.wireless_charger.service.WlcServiceStandIn;

/** Binding the dock connection service connects the dock the intent names and reports it to a callback. */
@RunWith(RobolectricTestRunner.class)
public class DockConnectionServiceTest {

  @Test
  public void bindConnectsTheDockOnceAndTheCallbackSeesItFinish() throws Exception {
    WlcServiceStandIn wlc = new WlcServiceStandIn();
    ShadowServiceManager.addBinderService(WlcServiceStandIn.NAME, IWlcService.class, wlc);
    wlc.result = new AuthResult();
    wlc.result.pixel = 4;
    wlc.result.wpc = 4;
    wlc.dockInfo = new DockInfo();
    wlc.dockInfo.manufacturer = "maker";
    wlc.dockInfo.model = "stand";
    wlc.dockInfo.serial = "42";
    wlc.dockInfo.qi = "011255";
    wlc.dockInfo.issuer = "issuer";
    wlc.dockInfo.version = new FirmwareVersion();
    List<DockConnection> received = new CopyOnWriteArrayList<>();
    IDockConnectionCallback.Stub callback =
        new IDockConnectionCallback.Stub() {
          @Override
          public void onDockConnectionChanged(DockConnection connection) {
            received.add(connection);
          }
        };

    Intent intent = new Intent().putExtra("id", 7).putExtra("type", 0);
    ServiceController<DockConnectionService> service =
        Robolectric.buildService(DockConnectionService.class, intent).create();
    IBinder binder = service.get().onBind(intent);
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.apps.dreamliner.core.aidl.IDockConnectionService");
    data.writeStrongBinder(callback);
    assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0));
    data.recycle();
    AppStart.turnMainLooperUntil(
        () -> !received.isEmpty() && received.get(received.size() - 1).getState() == ConnectionState.FINISHED,
        Duration.ofSeconds(10));
    DockConnection last = received.get(received.size() - 1);
    assertEquals(ConnectionState.FINISHED, last.getState());
    assertEquals("7", last.getPixelDock().getTxId());

    int reported = received.size();
    service.get().onBind(intent);
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(reported, received.size());
    service.destroy();
  }
}
