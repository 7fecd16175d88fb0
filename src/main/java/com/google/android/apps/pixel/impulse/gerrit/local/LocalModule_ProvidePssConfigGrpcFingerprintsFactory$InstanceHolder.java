/*
 * Holds one shared PSS config gRPC fingerprints factory instance, created only when the JVM first
 * initializes this holder class.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

public abstract class LocalModule_ProvidePssConfigGrpcFingerprintsFactory$InstanceHolder {
  public static final LocalModule_ProvidePssConfigGrpcFingerprintsFactory INSTANCE = new LocalModule_ProvidePssConfigGrpcFingerprintsFactory();
}
