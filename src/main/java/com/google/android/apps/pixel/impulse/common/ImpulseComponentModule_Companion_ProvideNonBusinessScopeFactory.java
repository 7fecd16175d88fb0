/*
 * Builds a new coroutine scope on each get() call from meeScope's context with the background
 * dispatcher added.
 */
package com.google.android.apps.pixel.impulse.common;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

public final class ImpulseComponentModule_Companion_ProvideNonBusinessScopeFactory implements Factory<CoroutineScope> {
  public DoubleCheck backgroundDispatcherProvider;

  public InstanceFactory meeScopeProvider;

  @Override
  public CoroutineScope get() {
    CoroutineDispatcher backgroundDispatcher = (CoroutineDispatcher) backgroundDispatcherProvider.get();
    CoroutineScope meeScope = (CoroutineScope) meeScopeProvider.get();
    // plus replaces any dispatcher already in meeScope's context with the background one and keeps
    // the other elements, so the new scope shares meeScope's Job, if there is one, and is
    // cancelled along with it.
    return new ContextScope(meeScope.getCoroutineContext().plus(backgroundDispatcher));
  }
}
