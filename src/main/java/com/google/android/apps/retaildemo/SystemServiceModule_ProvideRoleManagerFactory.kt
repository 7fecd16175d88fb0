/*
 * Supplies RoleManager on each get call, fetching the Context from the injected factory and
 * looking the service up by class without caching.
 */
package com.google.android.apps.retaildemo

import android.app.role.RoleManager

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory

class SystemServiceModule_ProvideRoleManagerFactory(
  private val contextProvider: ApplicationContextModule_ProvideContextFactory
) : Factory<RoleManager> {
  override fun get(): RoleManager =
    (contextProvider.get().getSystemService(RoleManager::class.java))
}
