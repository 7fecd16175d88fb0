/*
 * Creates a PdmsBinder by reading the context, binding executor, both dispatchers and the
 * execution environment from their providers and assigning them to the new instance. It also
 * derives a lightweight coroutine scope from the environment's scope context combined with the
 * lightweight dispatcher. Coroutines launched in that scope keep the environment's other context
 * elements but run on the lightweight dispatcher.
 */
package com.google.android.wearable.pixel.pdms.persistence.binding;

import android.content.Context;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PdmsBinder_Factory implements Factory<PdmsBinder> {
  /**
   * A DoubleCheck memoizes its value, so every binder built here shares one background dispatcher;
   * its get() is untyped, hence the cast when reading it.
   */
  public DoubleCheck backgroundDispatcherProvider;

  public Provider<Executor> bindingExecutorProvider;

  public Provider<Context> contextProvider;

  public Provider<ManagedExecutionEnvironment> envProvider;

  public Provider<CoroutineDispatcher> lightweightDispatcherProvider;

  /**
   * Stored as the provider itself, not its value, so the binder resolves it later rather than
   * during construction.
   */
  public DelegateFactory providerProvider;

  @Override
  public final PdmsBinder get() {
    Context context = contextProvider.get();
    CoroutineDispatcher lightweightDispatcher = lightweightDispatcherProvider.get();
    Executor bindingExecutor = bindingExecutorProvider.get();
    CoroutineDispatcher backgroundDispatcher = (CoroutineDispatcher) backgroundDispatcherProvider.get();
    ManagedExecutionEnvironment env = envProvider.get();
    PdmsBinder instance = new PdmsBinder();
    instance.context = context;
    instance.bindingExecutor = bindingExecutor;
    instance.backgroundDispatcher = backgroundDispatcher;
    instance.env = env;
    instance.provider = providerProvider;
    CoroutineScope scope = env.getScope();
    // plus replaces only the dispatcher element. If the environment scope holds a Job and a
    // default dispatcher, the result holds that same Job with the lightweight dispatcher.
    CoroutineContext lightweightContext = scope.getCoroutineContext().plus(lightweightDispatcher);
    instance.lightweightScope = CoroutineScopeKt.CoroutineScope(lightweightContext);
    return instance;
  }
}
