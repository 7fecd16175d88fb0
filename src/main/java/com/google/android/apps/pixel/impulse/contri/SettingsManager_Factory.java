/*
 * Creates a SettingsManager bound to the supplied Context, starting with the double-press power
 * shortcut set to DISABLED and with an observer that holds the new manager.
 */
package com.google.android.apps.pixel.impulse.contri;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class SettingsManager_Factory implements Factory {
  public Provider contextProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    // Makes sure SettingsManager's static state is initialized.
    Object doubleTapEnabledUri = SettingsManager.DOUBLE_TAP_ENABLED_URI;
    // This null check runs only after the static read above, so class setup happens even when it
    // fails.
    context.getClass();
    SettingsManager manager = new SettingsManager();
    manager.context = context;
    manager.doublePressPowerShortcut = SettingsManager$DoublePressPowerShortcut.DISABLED;
    manager.observer = new SettingsManager$observer$1(manager);
    VarHandle.storeStoreFence();
    return manager;
  }
}
