/*
 * Builds a PixelImpulse from injected providers each time get is called, so every call yields a
 * new instance. get resolves ten providers at call time and passes their values to the constructor
 * in a fixed order. It hands providerProvider and serverContainerProvider over unresolved, so
 * PixelImpulse can obtain those values itself later. All ten resolved providers must be assigned
 * before the first call, because get invokes each one and a null field throws
 * NullPointerException.
 */
package com.google.android.apps.pixel.impulse;

import android.content.Context;

import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideServiceBinderMapProxy$1;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideUserHandleProxy$1;
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManagerForGrpcStub;
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder;
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PixelImpulse_Factory implements Factory {
  public Provider backgroundDispatcherProvider;
  public Provider contextProvider;
  public Provider envProvider;
  public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1
      optionalCoroutineScopeLoggerProvider;
  public Provider optionalDelayRestartHelperProvider;
  public Provider optionalImpulseGrpcContainerProvider;
  public Provider optionalPhenotypeManagerForPsaStubProvider;
  public Provider phenotypeManagerForGrpcStubProvider;
  public Provider providerProvider;
  public Provider restartableServiceComponentBuilderProvider;
  public Provider serverContainerProvider;
  public Provider serviceBinderMapProvider;

  @Override
  public final Object get() {
    // Each cast in this method throws ClassCastException if a provider yields a value of another
    // type.
    Context context = (Context) this.contextProvider.get();
    ManagedExecutionEnvironment env = (ManagedExecutionEnvironment) this.envProvider.get();
    CoroutineDispatcher backgroundDispatcher =
        (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
    // The Provider itself is passed, not its value, so resolution is deferred to PixelImpulse and
    // can happen more than once.
    Provider provider = this.providerProvider;
    Provider serverContainerProvider = this.serverContainerProvider;
    // These three dependencies arrive as Optionals, so PixelImpulse has to handle the empty case
    // for each of them.
    Optional optionalImpulseGrpcContainer = (Optional) this.optionalImpulseGrpcContainerProvider.get();
    Optional optionalPhenotypeManagerForPsaStub = (Optional) this.optionalPhenotypeManagerForPsaStubProvider.get();
    Optional optionalDelayRestartHelper = (Optional) this.optionalDelayRestartHelperProvider.get();
    LocalModule$provideServiceBinderMapProxy$1 serviceBinderMapProxy =
        (LocalModule$provideServiceBinderMapProxy$1) this.serviceBinderMapProvider.get();
    PhenotypeManagerForGrpcStub phenotypeManagerForGrpcStub =
        (PhenotypeManagerForGrpcStub) this.phenotypeManagerForGrpcStubProvider.get();
    // Created directly instead of through a provider, so every PixelImpulse built here gets its
    // own instance.
    LocalModule$provideUserHandleProxy$1 activityManagerProxy = new LocalModule$provideUserHandleProxy$1();
    DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder builder =
        (DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder)
            this.restartableServiceComponentBuilderProvider.get();
    Optional optionalCoroutineScopeLogger = (Optional) this.optionalCoroutineScopeLoggerProvider.get();
    // Argument order must match the PixelImpulse constructor. Several neighbouring parameters
    // share a type (two Providers, then three Optionals), so swapping them would still compile but
    // would wire the wrong dependency.
    return new PixelImpulse(
        context,
        env,
        backgroundDispatcher,
        provider,
        serverContainerProvider,
        optionalImpulseGrpcContainer,
        optionalPhenotypeManagerForPsaStub,
        optionalDelayRestartHelper,
        serviceBinderMapProxy,
        phenotypeManagerForGrpcStub,
        activityManagerProxy,
        builder,
        optionalCoroutineScopeLogger);
  }
}
