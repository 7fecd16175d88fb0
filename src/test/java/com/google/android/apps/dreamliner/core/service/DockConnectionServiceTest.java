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
import com.google.android.apps.dreamliner.core.wireless.impl.WlcServiceAdapterImpl;
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl;
import com.google.android.pixelsystemservice.PersistentApplication;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    giveVerdict(wlc, (byte) 4, (byte) 4);
    List<DockConnection> received = new CopyOnWriteArrayList<>();
    Intent intent = new Intent().putExtra("id", 7).putExtra("type", 0);
    ServiceController<DockConnectionService> service = bind(intent, received);
    DockConnection last = awaitFinished(received);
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

  @Test
  public void dockAfterAConnectCutShortStillFinishes() throws Exception {
    WlcServiceStandIn wlc = new WlcServiceStandIn();
    ShadowServiceManager.addBinderService(WlcServiceStandIn.NAME, IWlcService.class, wlc);
    List<DockConnection> received = new CopyOnWriteArrayList<>();
    Intent intent = new Intent().putExtra("id", 8).putExtra("type", 0);
    // The phone leaves the dock while the WLC service's verdict is pending.
    ServiceController<DockConnectionService> first = bind(intent, received);
    AppStart.turnMainLooperUntil(() -> !received.isEmpty(), Duration.ofSeconds(10));
    Job connect = first.get().binder.getConnectJob$pixelsystemservice();
    first.destroy();
    // The next dock comes once the cut connect has ended and the adapter has let go.
    AtomicReference<?> adapterScope = ((WlcServiceAdapterImpl)
        ((DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl)
            ((PersistentApplication) RuntimeEnvironment.getApplication()).generatedComponent())
            .wlcServiceAdapterImplProvider.get()).getCoroutineScope$pixelsystemservice();
    AppStart.turnMainLooperUntil(
        () -> connect.isCompleted() && adapterScope.get() == null, Duration.ofSeconds(10));

    giveVerdict(wlc, (byte) 4, (byte) 4);
    received.clear();
    ServiceController<DockConnectionService> second = bind(intent, received);
    assertEquals(ConnectionState.FINISHED, awaitFinished(received).getState());
    second.destroy();
  }

  @Test
  public void aDockWithAQiIdButNoIssuerStillFinishes() throws Exception {
    WlcServiceStandIn wlc = new WlcServiceStandIn();
    ShadowServiceManager.addBinderService(WlcServiceStandIn.NAME, IWlcService.class, wlc);
    giveVerdict(wlc, (byte) 4, (byte) 4);
    wlc.dockInfo.issuer = null;
    List<DockConnection> received = new CopyOnWriteArrayList<>();
    Intent intent = new Intent().putExtra("id", 9).putExtra("type", 0);
    ServiceController<DockConnectionService> service = bind(intent, received);
    DockConnection last = awaitFinished(received);
    assertEquals(ConnectionState.FINISHED, last.getState());
    assertEquals("011255", last.getWpcDock().getQiId());
    service.destroy();
  }

  /** Turns the main looper until the last connection reported is FINISHED, and returns it. */
  static DockConnection awaitFinished(List<DockConnection> received) throws InterruptedException {
    AppStart.turnMainLooperUntil(
        () -> !received.isEmpty() && received.get(received.size() - 1).getState() == ConnectionState.FINISHED,
        Duration.ofSeconds(10));
    return received.get(received.size() - 1);
  }

  /** The WLC service's verdict ({@code pixel}/{@code wpc}) on a dock it knows. */
  static void giveVerdict(WlcServiceStandIn wlc, byte pixel, byte wpc) {
    wlc.result = new AuthResult();
    wlc.result.pixel = pixel;
    wlc.result.wpc = wpc;
    wlc.dockInfo = new DockInfo();
    wlc.dockInfo.manufacturer = "maker";
    wlc.dockInfo.model = "stand";
    wlc.dockInfo.serial = "42";
    wlc.dockInfo.qi = "011255";
    wlc.dockInfo.issuer = "issuer";
    wlc.dockInfo.version = new FirmwareVersion();
  }

  /** Binds the service for {@code intent} and registers a callback that adds to {@code received}. */
  private static ServiceController<DockConnectionService> bind(Intent intent, List<DockConnection> received)
      throws Exception {
    ServiceController<DockConnectionService> service =
        Robolectric.buildService(DockConnectionService.class, intent).create();
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.apps.dreamliner.core.aidl.IDockConnectionService");
    data.writeStrongBinder(new IDockConnectionCallback.Stub() {
      @Override
      public void onDockConnectionChanged(DockConnection connection) {
        received.add(connection);
      }
    });
    assertTrue(service.get().onBind(intent).transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0));
    data.recycle();
    return service;
  }
}
