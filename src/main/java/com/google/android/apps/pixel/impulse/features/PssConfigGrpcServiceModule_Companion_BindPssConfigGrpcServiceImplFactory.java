/*
 * Exposes a PssConfigGrpcServiceImpl by passing each get() on to the injected implementation
 * factory and casting its result, so this binding returns whatever that factory gives, new or
 * shared.
 */
package com.google.android.apps.pixel.impulse.features;

import com.google.android.apps.pixel.impulse.business.grpc.PssConfigGrpcServiceImpl;
import com.google.android.apps.pixel.impulse.business.grpc.PssConfigGrpcServiceImpl_Factory;

import dagger.internal.Factory;

public final class PssConfigGrpcServiceModule_Companion_BindPssConfigGrpcServiceImplFactory implements Factory<PssConfigGrpcServiceImpl> {
  public PssConfigGrpcServiceImpl_Factory pssConfigGrpcServiceImplProvider;

  @Override
  public PssConfigGrpcServiceImpl get() {
    return (PssConfigGrpcServiceImpl) pssConfigGrpcServiceImplProvider.get();
  }
}
