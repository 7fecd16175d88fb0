/*
 * Builds an AudioService by copying the environment, the monitor set and the entry-service
 * provider into a new instance. Each instance gets its own empty registeredMonitors set, and
 * whether the audio extension service is declared is checked once, at build time.
 */
package com.google.android.apps.pixel.tabby;

import android.os.ServiceManager;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AudioService_Factory implements Factory<AudioService> {
  public Provider entryServiceProvider;
  public Provider envProvider;
  public SetFactory monitorsProvider;

  @Override
  public AudioService get() {
    ManagedExecutionEnvironment environment = (ManagedExecutionEnvironment) envProvider.get();
    Provider entryServiceProvider = this.entryServiceProvider;
    Set monitors = monitorsProvider.get();
    AudioService instance = new AudioService();
    instance.env = environment;
    instance.entryServiceProvider = entryServiceProvider;
    instance.monitors = monitors;
    // LinkedHashSet keeps monitors in the order start adds them.
    instance.registeredMonitors = new LinkedHashSet<>();
    instance.isAudioExtensionEnabled = ServiceManager.isDeclared(AudioService.AUDIO_EXTENSION_SERVICE_NAME);
    // Orders the field writes above before the instance reference is handed out.
    VarHandle.storeStoreFence();
    return instance;
  }
}
