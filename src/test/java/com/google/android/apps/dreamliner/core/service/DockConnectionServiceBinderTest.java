package com.google.android.apps.dreamliner.core.service;

import java.time.Duration;
import com.google.android.pixelsystemservice.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.google.android.apps.dreamliner.core.aidl.ConnectionState;
import com.google.android.apps.dreamliner.core.aidl.DockConnection;
import com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback;
import com.google.android.apps.dreamliner.core.domain.impl.DockConnectionUseCaseFactoryImpl_Factory;
import com.google.android.apps.dreamliner.core.domain.impl.WlcServiceDockConnectionUseCase_Factory;
import com.google.android.apps.dreamliner.core.wireless.impl.WlcServiceAdapterImpl_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.wireless_charger.service.IWlcService;
import vendor.google.wireless_charger.service.WlcServiceStandIn;

/** A client registers a callback with the dock binder and sees the dock that the WLC service authenticates. */
@RunWith(RobolectricTestRunner.class)
public class DockConnectionServiceBinderTest implements LifecycleOwner {
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  private final List<DockConnection> received = new CopyOnWriteArrayList<>();

  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  @After
  public void destroy() {
    lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
  }

  /** Builds the binder as the app's component does and docks a phone while the service answers {@code pixel}/{@code wpc}. */
  private List<ConnectionState> dock(byte pixel, byte wpc) throws Exception {
    WlcServiceStandIn service = new WlcServiceStandIn();
    ShadowServiceManager.addBinderService(WlcServiceStandIn.NAME, IWlcService.class, service);
    DockConnectionServiceTest.giveVerdict(service, pixel, wpc);

    Provider io = () -> Dispatchers.getIO();
    WlcServiceAdapterImpl_Factory adapter = new WlcServiceAdapterImpl_Factory();
    adapter.blockingContextProvider = io;
    WlcServiceDockConnectionUseCase_Factory useCase = new WlcServiceDockConnectionUseCase_Factory();
    useCase.wlcServiceAdapterProvider = (DoubleCheck) DoubleCheck.provider(adapter);
    DockConnectionUseCaseFactoryImpl_Factory useCases = new DockConnectionUseCaseFactoryImpl_Factory();
    useCases.wlcServiceDockConnectionUseCaseProvider = (DoubleCheck) DoubleCheck.provider(useCase);
    DockConnectionServiceBinder_Factory factory = new DockConnectionServiceBinder_Factory();
    factory.dockConnectionUseCaseFactoryProvider = useCases;
    factory.lightweightContextProvider = io;
    factory.backgroundContextProvider = io;
    factory.blockingContextProvider = io;
    DockConnectionServiceBinder binder = (DockConnectionServiceBinder) factory.get();

    lifecycle.addObserver(binder);
    lifecycle.setCurrentState(Lifecycle.State.STARTED);
    IDockConnectionCallback.Stub callback =
        new IDockConnectionCallback.Stub() {
          @Override
          public void onDockConnectionChanged(DockConnection connection) {
            received.add(connection);
          }
        };
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.apps.dreamliner.core.aidl.IDockConnectionService");
    data.writeStrongBinder(callback);
    assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0));
    data.recycle();
    waitFor(() -> binder.getCallbacks().getRegisteredCallbackCount() == 1);

    binder.connectDock(7, 0);
    waitFor(() -> !received.isEmpty() && last().getState().compareTo(ConnectionState.FINISHED) >= 0);
    List<ConnectionState> states = new ArrayList<>();
    for (DockConnection connection : received) {
      states.add(connection.getState());
    }
    return states;
  }

  private DockConnection last() {
    return received.get(received.size() - 1);
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    AppStart.turnMainLooperUntil(done, Duration.ofSeconds(10));
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void anAuthenticatedDockReachesTheCallback() throws Exception {
    List<ConnectionState> states = dock((byte) 4, (byte) 4);

    assertTrue(states.toString(), states.contains(ConnectionState.CONNECTED));
    assertEquals(ConnectionState.AUTHENTICATED, states.get(states.size() - 2));
    assertEquals(ConnectionState.FINISHED, last().getState());
    assertEquals("7", last().getPixelDock().getTxId());
    assertEquals("maker", last().getPixelDock().getDockInfo().getManufacturer());
    assertEquals("011255", last().getWpcDock().getQiId());
  }

  @Test
  public void aDockThatFailsAuthenticationEndsInError() throws Exception {
    List<ConnectionState> states = dock((byte) 4, (byte) 5);

    assertEquals(ConnectionState.ERROR, last().getState());
    assertTrue(states.toString(), !states.contains(ConnectionState.AUTHENTICATED));
  }
}
