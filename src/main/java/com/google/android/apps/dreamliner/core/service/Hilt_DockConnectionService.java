/*
 * Base service that builds its Hilt component lazily and injects the binder into the
 * DockConnectionService subclass once. Injection happens in onCreate, before the superclass
 * onCreate runs.
 */
package com.google.android.apps.dreamliner.core.service;

import androidx.lifecycle.LifecycleService;

import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class that injects the members of {@link DockConnectionService} when it is created.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class Hilt_DockConnectionService extends LifecycleService
        implements GeneratedComponentManager<Object> { public final Object componentManagerLock =
          new Object();

  public volatile ServiceComponentManager componentManager;

  public boolean injected = false;

  public Hilt_DockConnectionService() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock ensures only one manager is created, and the volatile field
    // lets other threads see it fully built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps a repeated onCreate from injecting a second time.
    if (!injected) {
      injected = true;
      // The casts assume this instance is a DockConnectionService and the component is the service
      // component implementation; anything else throws ClassCastException.
      DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl component =
          (DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent();
      ((DockConnectionService) this).binder =
          (DockConnectionServiceBinder) component.singletonCImpl.dockConnectionServiceBinderProvider.get();
    }
    // Called after injection, so the binder is already set when the superclass onCreate and later
    // lifecycle callbacks run.
    super.onCreate();
  }
}
