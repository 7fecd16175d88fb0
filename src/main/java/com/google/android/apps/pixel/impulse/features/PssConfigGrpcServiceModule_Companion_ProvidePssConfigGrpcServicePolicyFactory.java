/*
 * Factory for the policy marker object. get() reads the security policy manager and the
 * fingerprints map from their providers and then returns a new empty marker.
 */
package com.google.android.apps.pixel.impulse.features;

import com.google.android.apps.pixel.impulse.business.grpc.SecurityPolicyManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class PssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory implements Factory<PssConfigGrpcServiceModule$Companion$providePssConfigGrpcServicePolicy$1> {
  public DoubleCheck pssConfigGrpcFingerprintsProvider;

  public Provider securityPolicyManagerProvider;

  @Override
  public PssConfigGrpcServiceModule$Companion$providePssConfigGrpcServicePolicy$1 get() {
    // Both reads run on each get(), so a provider that fails or returns the wrong type makes get()
    // throw before the marker is built.
    SecurityPolicyManager securityPolicyManager = (SecurityPolicyManager) securityPolicyManagerProvider.get();
    Map pssConfigGrpcFingerprints = (Map) pssConfigGrpcFingerprintsProvider.get();
    return new PssConfigGrpcServiceModule$Companion$providePssConfigGrpcServicePolicy$1();
  }
}
