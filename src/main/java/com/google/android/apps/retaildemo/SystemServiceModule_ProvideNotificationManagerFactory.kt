/*
 * Supplies NotificationManager by resolving the application Context through the injected context
 * factory, then fetching that system service by class; every get performs a fresh lookup.
 */
package com.google.android.apps.retaildemo

import android.app.NotificationManager

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory

class SystemServiceModule_ProvideNotificationManagerFactory(
  private val contextProvider: ApplicationContextModule_ProvideContextFactory
) : Factory<NotificationManager> {
  override fun get(): NotificationManager =
    (contextProvider.get().getSystemService(NotificationManager::class.java))
}
