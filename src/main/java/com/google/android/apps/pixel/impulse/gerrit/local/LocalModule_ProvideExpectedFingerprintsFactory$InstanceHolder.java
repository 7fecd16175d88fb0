/*
 * Holds one shared expected-fingerprints factory instance, created only when the JVM first
 * initializes this holder class.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

public abstract class LocalModule_ProvideExpectedFingerprintsFactory$InstanceHolder {
  public static final LocalModule_ProvideExpectedFingerprintsFactory INSTANCE = new LocalModule_ProvideExpectedFingerprintsFactory();
}
