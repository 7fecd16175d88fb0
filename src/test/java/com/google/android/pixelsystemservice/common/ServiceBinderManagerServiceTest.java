package com.google.android.pixelsystemservice.common;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideServiceBinderMapProxy$1;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl;
import com.google.android.pixelsystemservice.PersistentApplication;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Clients get the binders that the services publish by name, through the bound manager service. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBinderManagerServiceTest {
  @Test
  public void publishedBinderIsHandedOutByName() throws Exception {
    PersistentApplication app = AppStart.await();
    DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl component =
        (DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl) app.generatedComponent();
    IBinder published = new Binder();
    ((LocalModule$provideServiceBinderMapProxy$1) component.provideServiceBinderMapProxyProvider.get())
        .register("IPixelImpulseServerForAdapter", published);
    // Android binds the manifest's service for the client.
    Intent intent = new Intent(app, ServiceBinderManagerService.class);
    IBinder managerBinder =
        Robolectric.buildService(ServiceBinderManagerService.class, intent).create().get().onBind(intent);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(app, ServiceBinderManagerService.class), managerBinder);

    ServiceBinderManager client = (ServiceBinderManager) component.serviceBinderManagerProvider.get();
    // Clients wait off the main thread, where the connection arrives.
    CompletableFuture<IBinder> got = CompletableFuture.supplyAsync(() -> {
      try {
        return client.get("IPixelImpulseServerForAdapter", Duration.ofSeconds(10));
      } catch (RemoteException e) {
        throw new IllegalStateException(e);
      }
    });
    AppStart.turnMainLooperUntil(got::isDone, Duration.ofSeconds(15));
    assertSame(published, got.get());
  }
}
