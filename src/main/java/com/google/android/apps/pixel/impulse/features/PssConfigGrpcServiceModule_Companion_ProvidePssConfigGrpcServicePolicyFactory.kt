/*
 * Dagger factory for the PssConfig gRPC service security policy. Each get call first resolves the
 * security policy manager and the fingerprint map, then returns a new policy object.
 */
package com.google.android.apps.pixel.impulse.features

import com.google.android.apps.pixel.impulse.business.grpc.SecurityPolicyManager_Factory
import dagger.internal.Factory
import dagger.internal.Provider

class PssConfigGrpcServiceModule_Companion_ProvidePssConfigGrpcServicePolicyFactory(
  private val securityPolicyManagerProvider: SecurityPolicyManager_Factory,
  private val pssConfigGrpcFingerprintsProvider: Provider<Map<String, String>>
) : Factory<Any> {
  override fun get(): Any {
    // Both dependencies are resolved, but the resulting policy keeps neither of them.
    securityPolicyManagerProvider.get()
    pssConfigGrpcFingerprintsProvider.get()
    // Nothing is cached, so every get call yields a distinct policy instance.
    return `PssConfigGrpcServiceModule$Companion$providePssConfigGrpcServicePolicy$1`()
  }
}
