package com.google.android.crossdeviceaccessservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import com.google.android.crossdeviceaccessservice.broadcast.BroadcastProxyService_Factory;
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardListenerService;
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardListenerService_Factory;
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardManagerWrapperImpl;
import com.google.android.crossdeviceaccessservice.keyguard.KeyguardManagerWrapperImpl_Factory;
import com.google.android.crossdeviceaccessservice.permission.PermissionListenerService;
import com.google.android.crossdeviceaccessservice.permission.PermissionListenerService_Factory;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory;
import com.google.android.pixelsystemservice.common.BroadcastReceiverManager_Factory_Impl;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment_Factory;
import com.google.android.pixelsystemservice.common.RestartableService;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class CrossDeviceAccessServicesTest {
  private static final String PROXY_BROADCAST =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.permission.PROXY_BROADCAST";

  private final Application app = RuntimeEnvironment.getApplication();
  private final ManagedExecutionEnvironment env =
      new ManagedExecutionEnvironment(Dispatchers.getUnconfined());

  @Test
  public void airplaneModeChange_isProxiedToHoldersOfThePermission() {
    BroadcastProxyService_Factory factory = new BroadcastProxyService_Factory();
    factory.contextProvider = InstanceFactory.create((Context) app);
    factory.envProvider = new ManagedExecutionEnvironment_Factory();
    factory.envProvider.mainDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    BroadcastReceiverManager_Factory managerFactory = new BroadcastReceiverManager_Factory();
    managerFactory.contextProvider = InstanceFactory.create((Context) app);
    BroadcastReceiverManager_Factory_Impl managerFactoryImpl = new BroadcastReceiverManager_Factory_Impl();
    managerFactoryImpl.delegateFactory = managerFactory;
    factory.broadcastReceiverManagerFactoryProvider =
        (InstanceFactory) InstanceFactory.create(managerFactoryImpl);
    factory.providerProvider = new DelegateFactory();
    ((RestartableService) factory.get()).start();

    app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
    shadowOf(android.os.Looper.getMainLooper()).idle();

    Intent proxied = lastSent();
    assertEquals(
        "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_AIRPLANE_MODE_CHANGED",
        proxied.getAction());
    assertTrue(proxied.getBooleanExtra("state", false));
  }

  @Test
  public void keyguardLockChange_isBroadcastWithTheLockedState() {
    KeyguardManagerWrapperImpl_Factory wrapperFactory = new KeyguardManagerWrapperImpl_Factory();
    wrapperFactory.contextProvider = InstanceFactory.create((Context) app);
    KeyguardListenerService_Factory factory = new KeyguardListenerService_Factory();
    factory.contextProvider = InstanceFactory.create((Context) app);
    factory.envProvider = InstanceFactory.create(env);
    factory.providerProvider = new DelegateFactory<>();
    factory.keyguardManagerWrapperProvider = (DoubleCheck<KeyguardManagerWrapperImpl>) DoubleCheck.provider(wrapperFactory);
    KeyguardListenerService service = factory.get();
    service.start();
    shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceLocked(true);

    service.deviceLockedStateListener.onKeyguardLockedStateChanged(true);

    Intent intent = lastSent();
    assertEquals(
        "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_DEVICE_LOCKED_STATE_CHANGED",
        intent.getAction());
    assertTrue(intent.getBooleanExtra(
        "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.extra.EXTRA_IS_DEVICE_LOCKED", false));

    // An insecure lock screen: the keyguard shows, yet the device is not locked.
    shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceLocked(false);
    service.deviceLockedStateListener.onKeyguardLockedStateChanged(true);

    assertFalse(lastSent().getBooleanExtra(
        "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.extra.EXTRA_IS_DEVICE_LOCKED", true));
  }

  @Test
  public void permissionChange_isBroadcast() {
    PermissionListenerService_Factory factory = new PermissionListenerService_Factory();
    factory.contextProvider = InstanceFactory.create((Context) app);
    factory.envProvider = InstanceFactory.create(env);
    factory.providerProvider = new DelegateFactory<>();
    PermissionListenerService service = factory.get();
    service.start();

    service.permissionStateListener.onPermissionsChanged(app.getApplicationInfo().uid);

    assertEquals(
        "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_PERMISSION_STATE_CHANGED",
        lastSent().getAction());
  }

  /** The last broadcast of these services (the app's other services, running meanwhile, send others). */
  private Intent lastSent() {
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    int last = sent.size() - 1;
    while (!String.valueOf(sent.get(last).getAction())
        .startsWith("com.google.android.pixelsystemservice.crossdeviceaccessservice.")) {
      last--;
    }
    return sent.get(last);
  }
}
