/*
 * Supplies the IBinderReceiver dependency; each get() call builds a new receiver, so callers of
 * get() never share one instance.
 */
package com.google.android.apps.pixel.impulse.common;

import dagger.internal.Factory;

import io.grpc.binder.IBinderReceiver;

public final class ImpulseCommonModule_Companion_ProvideBinderReceiverFactory implements Factory<IBinderReceiver> {

  @Override
  public IBinderReceiver get() {
    return new IBinderReceiver();
  }
}
