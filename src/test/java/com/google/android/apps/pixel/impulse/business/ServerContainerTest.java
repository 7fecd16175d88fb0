package com.google.android.apps.pixel.impulse.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient;
import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideServiceBinderMapProxy$1;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideAuthorizedActionsFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideExpectedFingerprintsFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory;
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent;
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList;
import com.google.android.apps.pixel.impulse.proto.PixelStateSource;
import com.google.android.apps.pixel.impulse.shared.ImpulseAccessManagerImpl_Factory;
import com.google.android.apps.pixel.impulse.shared.module.SharedModule_ProvideClockFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.shared.module.SharedModule_ProvideKeepConnectionActiveMsFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.shared.module.SharedModule_ProvideMaxBindServiceWaitTimeMsFactory$InstanceHolder;
import com.google.android.apps.pixel.impulse.statesources.ThermalStatusStateSource_Factory;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Optional;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ServerContainerTest {
  private static final int GMS_UID = 10100;
  // PixelStateListenersPerClient{[listener "t": thermal status filter, all statuses]}
  private static final byte[] REGISTER = {0x0a, 0x09, 0x0a, 0x01, 0x74, 0x12, 0x04, 0x2a, 0x02,
      0x10, 0x01};

  private final Context context = RuntimeEnvironment.getApplication();
  private IPixelImpulseServer.Stub binder;
  private ServerContainer container;

  @Before
  public void setUp() {
    shadowOf(context.getPackageManager()).setPackagesForUid(GMS_UID, "com.google.android.gms");
    shadowOf(context.getPackageManager()).setPackagesForUid(10200, "com.example.other");
    Object logger = LocalModule_ProvideImpulseLoggerFactory.provideImpulseLogger(
        Dispatchers.getDefault(), Optional.empty());
    ThermalStatusStateSource_Factory sourceFactory = new ThermalStatusStateSource_Factory();
    sourceFactory.contextProvider = () -> context;
    sourceFactory.impulseLoggerProvider = () -> logger;
    ImpulseAccessManagerImpl_Factory accessFactory = new ImpulseAccessManagerImpl_Factory();
    accessFactory.expectedFingerprintsProvider =
        LocalModule_ProvideExpectedFingerprintsFactory.InstanceHolder.INSTANCE;
    accessFactory.authorizedActionsProvider =
        (DoubleCheck) DoubleCheck.provider(new LocalModule_ProvideAuthorizedActionsFactory());
    DoubleCheck accessManager = (DoubleCheck) DoubleCheck.provider(accessFactory);

    ImpulseServer_Factory serverFactory = new ImpulseServer_Factory();
    serverFactory.sourcesProvider = () -> Collections.singleton(sourceFactory.get());
    serverFactory.backgroundExecutorProvider = () -> (java.util.concurrent.Executor) Runnable::run;
    serverFactory.accessManagerProvider = accessManager;
    serverFactory.contextProvider = () -> context;
    serverFactory.dispatcherProvider = Dispatchers::getDefault;
    serverFactory.impulseLoggerProvider = () -> logger;
    serverFactory.clockProvider = SharedModule_ProvideClockFactory$InstanceHolder.INSTANCE;
    serverFactory.keepConnectionActiveMSProvider =
        SharedModule_ProvideKeepConnectionActiveMsFactory$InstanceHolder.INSTANCE;
    serverFactory.maxBindServiceWaitTimeMSProvider =
        SharedModule_ProvideMaxBindServiceWaitTimeMsFactory$InstanceHolder.INSTANCE;
    serverFactory.connectTimeoutOnStartMSProvider = (DoubleCheck) DoubleCheck.provider(() -> 2500L);
    serverFactory.optionalBusinessScopeProvider = Optional::empty;
    serverFactory.optionalNonBusinessScopeProvider = Optional::empty;
    ServerContainer_Factory containerFactory = new ServerContainer_Factory();
    containerFactory.contextProvider = () -> context;
    containerFactory.serverProvider = serverFactory;
    containerFactory.accessManagerProvider = accessManager;
    containerFactory.backgroundDispatcherProvider = Dispatchers::getDefault;
    containerFactory.impulseLoggerProvider = () -> logger;
    containerFactory.serviceBinderMapProvider =
        (DoubleCheck) DoubleCheck.provider(LocalModule$provideServiceBinderMapProxy$1::new);
    containerFactory.optionalNonBusinessScopeProvider = Optional::empty;
    container = (ServerContainer) containerFactory.get();
    binder = container.createBinder();
  }

  @Test
  public void registeredClientIsBoundAndGetsThermalStatusChange() throws Exception {
    byte[][] received = new byte[1][];
    IPixelImpulseClient.Stub client = new IPixelImpulseClient.Stub() {
      @Override
      public void onServerStart() {}

      @Override
      public void onPixelStateChange(byte[] events) {
        received[0] = events;
      }
    };
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.google.android.gms.PixelImpulseClient.BIND")
            .setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", "Client"), client);
    ShadowPowerManager powerManager = shadowOf(context.getSystemService(PowerManager.class));

    ShadowBinder.setCallingUid(GMS_UID);
    binder.registerPixelStateListeners(REGISTER);
    for (int i = 0; i < 500 && powerManager.getThermalStatusListeners().isEmpty(); i++) {
      Thread.sleep(10);
    }
    powerManager.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
    for (int i = 0; i < 500 && received[0] == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertNotNull(received[0]);
    PixelStateChangeEvent event = (PixelStateChangeEvent)
        ((PixelStateChangeEventList) PixelStateChangeEventList.parser().parseFrom(received[0]))
            .getPixelStateChangeEventsList().get(0);
    assertEquals("t", event.getListenerName());
    assertEquals(PixelStateSource.PIXEL_STATE_SOURCE_THERMAL_STATUS, event.getPixelStateSource());
  }

  @Test
  public void serverStartTellsInstalledClient() throws Exception {
    boolean[] started = new boolean[1];
    IPixelImpulseClient.Stub client = new IPixelImpulseClient.Stub() {
      @Override
      public void onServerStart() {
        started[0] = true;
      }

      @Override
      public void onPixelStateChange(byte[] events) {}
    };
    android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
    gms.packageName = "com.google.android.gms";
    gms.applicationInfo = new android.content.pm.ApplicationInfo();
    gms.applicationInfo.packageName = gms.packageName;
    gms.applicationInfo.uid = GMS_UID;
    shadowOf(context.getPackageManager()).installPackage(gms);
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.google.android.gms.PixelImpulseClient.BIND")
            .setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", "Client"), client);

    container.notifyClientsOnServerStart(null);
    for (int i = 0; i < 500 && !started[0]; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertTrue(started[0]);
  }

  @Test
  public void unlistedCallerCannotUnregisterOrClearData() {
    ShadowBinder.setCallingUid(10200);

    assertThrows(SecurityException.class, () -> binder.unregisterAllPixelStateListeners());
    assertThrows(SecurityException.class,
        () -> binder.clearUserData(1L, "com.example.other", false));
  }
}
