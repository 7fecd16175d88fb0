/*
 * Dagger factory that returns a new ServiceBinderMapProxy around the provided ServiceBinderMap on
 * every get call.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import com.google.android.pixelsystemservice.common.ServiceBinderMap
import dagger.internal.Factory
import dagger.internal.Provider

class LocalModule_ProvideServiceBinderMapProxyFactory(
  private val serviceBinderMapProvider: Provider<ServiceBinderMap>
) : Factory<ServiceBinderMapProxy> {
  override fun get(): ServiceBinderMapProxy = ServiceBinderMapProxy(serviceBinderMapProvider.get())
}
