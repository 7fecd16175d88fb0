/*
 * Lazily builds the dependency-injection component for a lifecycle-aware service, then fills the
 * concrete service's fields from it on first creation. generatedComponent creates the
 * ServiceComponentManager once, under a lock. onCreate casts that component to the service
 * component and reaches its singleton component, which supplies the background executor and the
 * context for the nested helper chain.
 */
package com.google.android.apps.pixel.agenthelper;

import androidx.lifecycle.LifecycleService;

import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.concurrent.Executor;

public abstract class Hilt_AgentHelperService extends LifecycleService implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first check in generatedComponent sees a fully built manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two racing threads cannot each create a manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void onCreate() {
    // Guards against injecting twice if onCreate runs again on the same instance.
    if (!injected) {
      injected = true;
      DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent =
          (DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent();
      // The cast requires the concrete subclass to be AgentHelperService, or it throws
      // ClassCastException.
      AgentHelperService service = (AgentHelperService) this;
      DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent =
          serviceComponent.singletonCImpl;
      service.backgroundExecutor = (Executor) singletonComponent.provideBackgroundExecutorProvider.get();
      service.agentHelperServiceImpl = new AgentHelperServiceImpl(new AssistApiHelperImpl(new AssistDataRequesterImpl(
          singletonComponent.applicationContextModule.applicationContext,
          (Executor) singletonComponent.provideBackgroundExecutorProvider.get())));
    }
    // Called after injection, so the executor and helper fields are already set when the
    // superclass's onCreate runs.
    super.onCreate();
  }
}
