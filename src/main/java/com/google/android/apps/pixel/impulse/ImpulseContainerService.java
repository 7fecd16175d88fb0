/*
 * Hands out the binder of the shared Impulse server container to clients that bind. onCreate runs
 * the one-time injection step and the base Service setup first. It then reads
 * PixelImpulse.container under PixelImpulse.lock and asks it for a binder once. onBind returns
 * that same object on every bind, or null if no container existed when onCreate ran. The component
 * manager is built lazily on first request and then reused.
 */
package com.google.android.apps.pixel.impulse;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.apps.pixel.impulse.business.ServerContainer;
import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer;
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.pixelsystemservice.common.Utils;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Service that hands out the binder of the Impulse server container. */
public final class ImpulseContainerService extends Service
    implements GeneratedComponentManager<Object> {
  /**
   * Written only by onCreate in this class, so it keeps whatever value the container gave at
   * creation time, including null.
   */
  public IPixelImpulseServer.Stub binder;
  public boolean injected = false;
  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile ServiceComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked: the lock is taken only while the manager is still null, and the inner check
    // stops two racing threads from each creating one.
    if (componentManager == null) {
      Object obj = componentManagerLock;
      synchronized (obj) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final IBinder onBind(Intent intent) {
    if (Utils.DEBUG) {
      Log.d("ImpulseContainerService", "onBind");
    }
    // The null binder is still returned, and this log line is the only sign that the container was
    // missing at onCreate.
    if (this.binder == null) {
      Log.d("ImpulseContainerService", "binder is null, impulse is not ready for use.");
    }
    return binder;
  }

  @Override
  public final void onCreate() {
    if (Utils.DEBUG) {
      Log.d("ImpulseContainerService", "onCreate begins.");
    }

    // Runs before the container is read, so injection and the base Service setup finish first.
    onCreate$com$google$android$apps$pixel$impulse$Hilt_ImpulseContainerService();

    ServerContainer container;
    // Reads the shared container under PixelImpulse.lock, the monitor this class uses for that
    // field.
    synchronized (PixelImpulse.lock) {
      container = PixelImpulse.container;
    }
    this.binder =
        container != null
            ? container.createBinder()
            : null;

    if (Utils.DEBUG) {
      Log.d("ImpulseContainerService", "onCreate finishes.");
    }
  }

  public final void onCreate$com$google$android$apps$pixel$impulse$Hilt_ImpulseContainerService() {
    // The flag makes the cast below run at most once per instance. The cast forces the component
    // to be built through generatedComponent, and it throws ClassCastException if the component is
    // of another type.
    if (!this.injected) {
      this.injected = true;
      ((DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl)
              generatedComponent())
          .getClass();
    }
    super.onCreate();
  }

  @Override
  public final void onDestroy() {
    if (Utils.DEBUG) {
      Log.d("ImpulseContainerService", "onDestroy begins");
    }
    super.onDestroy();
    if (Utils.DEBUG) {
      Log.d("ImpulseContainerService", "onDestroy finishes");
    }
  }

  @Override
  public final boolean onUnbind(Intent intent) {
    if (Utils.DEBUG) {
      Log.d("ImpulseContainerService", "onUnbind");
    }
    return super.onUnbind(intent);
  }
}
