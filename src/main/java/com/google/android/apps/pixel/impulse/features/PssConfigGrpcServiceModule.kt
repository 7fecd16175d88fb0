package com.google.android.apps.pixel.impulse.features

/** The gRPC config service's module: the policy that the gRPC server builder is given. */
class PssConfigGrpcServiceModule {
  companion object {
    /** Takes the fingerprints as its factory does, and keeps none of them. */
    @JvmStatic
    fun providePssConfigGrpcServicePolicy(pssConfigGrpcFingerprints: Any?) =
        `PssConfigGrpcServiceModule$Companion$providePssConfigGrpcServicePolicy$1`()
  }
}
