/*
 * Keeps one shared authorized-actions factory, created once when this holder class is initialized.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

public abstract class LocalModule_ProvideAuthorizedActionsFactory$InstanceHolder {
  public static final LocalModule_ProvideAuthorizedActionsFactory INSTANCE = new LocalModule_ProvideAuthorizedActionsFactory();
}
