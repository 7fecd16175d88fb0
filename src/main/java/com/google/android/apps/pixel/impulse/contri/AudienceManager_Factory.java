/*
 * Builds a new AudienceManager on each get call: it takes the Context from contextProvider,
 * rejects null, stores it, and fences the write before returning the instance.
 */
package com.google.android.apps.pixel.impulse.contri;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class AudienceManager_Factory implements Factory {
  public Provider contextProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    // getClass throws NullPointerException on a null Context before any manager is made.
    context.getClass();
    AudienceManager manager = new AudienceManager();
    manager.context = context;
    VarHandle.storeStoreFence();
    return manager;
  }
}
