/*
 * Supplies DevicePolicyManager by asking the injected context factory for the application Context
 * and looking up that system service; nothing is cached, so each get repeats the lookup.
 */
package com.google.android.apps.retaildemo

import android.app.admin.DevicePolicyManager

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory

class SystemServiceModule_ProvideDevicePolicyManagerFactory(
  private val contextProvider: ApplicationContextModule_ProvideContextFactory
) : Factory<DevicePolicyManager> {
  override fun get(): DevicePolicyManager =
    (contextProvider.get().getSystemService(DevicePolicyManager::class.java))
}
