/*
 * Supplies a ServerContainer by passing each get() call to the wrapped ServerContainer_Factory and
 * casting its result.
 */
package com.google.android.apps.pixel.impulse.features;

import com.google.android.apps.pixel.impulse.business.ServerContainer;
import com.google.android.apps.pixel.impulse.business.ServerContainer_Factory;

import dagger.internal.Factory;

public final class ServerContainerModule_ProvideServerContainerFactory implements Factory {
  public final ServerContainer_Factory serverContainerProvider;

  public ServerContainerModule_ProvideServerContainerFactory(
      ServerContainer_Factory serverContainerProvider) {
    this.serverContainerProvider = serverContainerProvider;
  }

  @Override
  public final Object get() {
    // The cast throws ClassCastException if the delegate returns something other than a
    // ServerContainer, though the value is still returned as Object.
    return (ServerContainer) serverContainerProvider.get();
  }
}
