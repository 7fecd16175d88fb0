/*
 * Creates a new data store on each get. The Context is checked for null, captured in an
 * initializer, and wrapped in a synchronized lazy holder, so the preferences are opened only on
 * first access. The first fence orders the initializer's field before the holder is built; the
 * second orders both store fields before the return.
 */
package com.google.android.apps.pixel.impulse.contri;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlin.SynchronizedLazyImpl;

public final class ContriModule_Companion_ProvideContriDataStoreFactory implements Factory {
  public Provider contextProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    context.getClass();
    ContriModule$Companion$provideContriDataStore$1 dataStore = new ContriModule$Companion$provideContriDataStore$1();
    ContriModule$Companion$provideContriDataStore$1$$ExternalSyntheticLambda0 sharedPrefsInitializer = new ContriModule$Companion$provideContriDataStore$1$$ExternalSyntheticLambda0();
    sharedPrefsInitializer.context = context;
    VarHandle.storeStoreFence();
    dataStore.sharedPrefs$delegate = new SynchronizedLazyImpl(sharedPrefsInitializer);
    dataStore.gson = new Gson();
    VarHandle.storeStoreFence();
    return dataStore;
  }
}
