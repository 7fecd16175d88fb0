/*
 * Creates a KeyguardManagerWrapperImpl by setting its fields after construction. The
 * KeyguardManager lookup is wrapped in a Kotlin lazy, so the system-service call happens only on
 * the first getValue().
 */
package com.google.android.crossdeviceaccessservice.keyguard;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.LazyKt;

public final class KeyguardManagerWrapperImpl_Factory implements Factory<KeyguardManagerWrapperImpl> {
  public Provider<Context> contextProvider;

  @Override
  public KeyguardManagerWrapperImpl get() {
    Context context = contextProvider.get();
    KeyguardManagerWrapperImpl impl = new KeyguardManagerWrapperImpl();
    // The context must be assigned before the lazy is first read, because the lambda reads
    // impl.context when it is evaluated and not when it is created.
    impl.context = context;
    // The KeyguardManager is looked up on first use.
    impl.keyguardManager$delegate = LazyKt.lazy(
        () -> impl.context.getSystemService(KeyguardManager.class));
    return impl;
  }
}
