/*
 * Supplies the ActivityTaskManager from its static getInstance, so unlike the other system-service
 * factories it needs no context.
 */
package com.google.android.apps.retaildemo

import android.app.ActivityTaskManager

import dagger.internal.Factory

class SystemServiceModule_ProvideActivityTaskManagerFactory : Factory<ActivityTaskManager> {
  override fun get(): ActivityTaskManager =
    ActivityTaskManager.getInstance()
}
