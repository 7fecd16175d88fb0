/*
 * Supplies DisplayManager on each get call by taking the Context from the injected context factory
 * and requesting that system service by class, without caching.
 */
package com.google.android.apps.retaildemo

import android.hardware.display.DisplayManager

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory

class SystemServiceModule_ProvideDisplayManagerFactory(
  private val contextProvider: ApplicationContextModule_ProvideContextFactory
) : Factory<DisplayManager> {
  override fun get(): DisplayManager =
    contextProvider.get().getSystemService(DisplayManager::class.java)
}
