/*
 * Builds a BusinessScope from the background dispatcher, the scope held in meeScopeProvider and an
 * optional scope logger, reading each from its provider on every get() call.
 */
package com.google.android.apps.pixel.impulse.common;

import com.google.android.apps.pixel.impulse.shared.BusinessScope;
import com.google.android.pixelsystemservice.DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Optional;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ImpulseComponentModule_Companion_ProvideBusinessScopeFactory implements Factory<BusinessScope> {
  public DoubleCheck backgroundDispatcherProvider;

  public DaggerPersistentApplication_HiltComponents_SingletonC$SingletonCImpl$1 coroutineScopeLoggerProvider;

  public InstanceFactory meeScopeProvider;

  @Override
  public BusinessScope get() {
    CoroutineDispatcher backgroundDispatcher = (CoroutineDispatcher) backgroundDispatcherProvider.get();
    CoroutineScope meeScope = (CoroutineScope) meeScopeProvider.get();
    Optional coroutineScopeLogger = (Optional) coroutineScopeLoggerProvider.get();
    // Optional.of throws NullPointerException if the meeScope provider returned null; the logger
    // is passed on exactly as the Optional its provider gave.
    return new BusinessScope(backgroundDispatcher, Optional.of(meeScope), coroutineScopeLogger);
  }
}
