/*
 * Builds a restartable service component from a caller-supplied coroutine scope and the singleton
 * component. build() checks the scope and then wires the providers in dependency order. First
 * comes the non-business scope factory, then the logger factory that takes it through an Optional
 * wrapper, then the memoized business scope that takes the logger. Each build() returns a new
 * component with its own providers, so separate builds share only the singleton component's
 * providers.
 */
package com.google.android.pixelsystemservice;

import com.google.android.apps.pixel.impulse.common.ImpulseComponentModule_Companion_ProvideBusinessScopeFactory;
import com.google.android.apps.pixel.impulse.common.ImpulseComponentModule_Companion_ProvideNonBusinessScopeFactory;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseLoggerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.lang.invoke.VarHandle;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder {

    /**
     * The caller sets this directly; build() throws IllegalStateException while it is still null.
     */
    public CoroutineScope managedExecutionEnvironmentScope;

    /**
     * Its background dispatcher provider feeds every factory created in build().
     */
    public final DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCBuilder(DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    public final DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCImpl build() {
        // Read once into a local so the null check and every later use see the same value.
        CoroutineScope managedExecutionEnvironmentScope = this.managedExecutionEnvironmentScope;
        if (managedExecutionEnvironmentScope == null) {
            throw new IllegalStateException(CoroutineScope.class.getCanonicalName() + " must be set");
        }
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this.singletonCImpl;
        DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCImpl restartableServiceCImpl = new DaggerPersistentApplication_HiltComponents_SingletonC$RestartableServiceCImpl();
        restartableServiceCImpl.singletonCImpl = singletonCImpl;
        restartableServiceCImpl.managedExecutionEnvironmentScope = managedExecutionEnvironmentScope;
        // Fixed-value provider of the scope, shared by the non-business and business scope
        // factories.
        InstanceFactory scopeProvider = (InstanceFactory) InstanceFactory.create(Objects.requireNonNull(managedExecutionEnvironmentScope));
        restartableServiceCImpl.managedExecutionEnvironmentScopeProvider = scopeProvider;

        // Non-business scope, wrapped in an Optional provider
        ImpulseComponentModule_Companion_ProvideNonBusinessScopeFactory nonBusinessScopeFactory = new ImpulseComponentModule_Companion_ProvideNonBusinessScopeFactory();
        nonBusinessScopeFactory.backgroundDispatcherProvider = singletonCImpl.provideBackgroundCoroutineDispatcherProvider;
        nonBusinessScopeFactory.meeScopeProvider = scopeProvider;
        // Orders the writes to the factory's fields before the write that publishes the factory
        // into the component.
        VarHandle.storeStoreFence();
        restartableServiceCImpl.provideNonBusinessScopeProvider = nonBusinessScopeFactory;
        // get() on this wrapper returns Optional.of the factory's result; the factory is not
        // memoized, so the result is requested again on each call.
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 optionalNonBusinessScopeProvider = DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1.of(nonBusinessScopeFactory);
        restartableServiceCImpl.restartableServiceNonBusinessScopeOptionalOfCoroutineScopeProvider = optionalNonBusinessScopeProvider;

        // Impulse logger, wrapped in an Optional provider
        LocalModule_ProvideImpulseLoggerFactory impulseLoggerFactory = new LocalModule_ProvideImpulseLoggerFactory(singletonCImpl.provideBackgroundCoroutineDispatcherProvider, optionalNonBusinessScopeProvider);
        VarHandle.storeStoreFence();
        restartableServiceCImpl.provideImpulseLoggerProvider = impulseLoggerFactory;
        DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 optionalImpulseLoggerProvider = DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1.of(impulseLoggerFactory);
        restartableServiceCImpl.coroutineScopeLoggerOptionalOfImpulseLoggerBaseProvider = optionalImpulseLoggerProvider;

        // Business scope, created once per component
        ImpulseComponentModule_Companion_ProvideBusinessScopeFactory businessScopeFactory = new ImpulseComponentModule_Companion_ProvideBusinessScopeFactory();
        businessScopeFactory.backgroundDispatcherProvider = singletonCImpl.provideBackgroundCoroutineDispatcherProvider;
        businessScopeFactory.meeScopeProvider = restartableServiceCImpl.managedExecutionEnvironmentScopeProvider;
        businessScopeFactory.coroutineScopeLoggerProvider = optionalImpulseLoggerProvider;
        VarHandle.storeStoreFence();
        // DoubleCheck memoizes the factory: the first get() creates the business scope and later
        // calls on this component return that same object.
        restartableServiceCImpl.provideBusinessScopeProvider = (DoubleCheck) DoubleCheck.provider(businessScopeFactory);
        // Keeps all earlier field writes ordered before the component is handed to the caller.
        VarHandle.storeStoreFence();
        return restartableServiceCImpl;
    }
}
