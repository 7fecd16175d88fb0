package com.google.android.apps.dreamliner.core.service

import android.content.Intent
import android.os.IBinder

import androidx.lifecycle.LifecycleService

import com.google.android.pixelsystemservice.`DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`
import com.google.common.flogger.GoogleLogger

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Service that starts connecting to the dock when bound and hands out its [DockConnectionServiceBinder].
 */
class DockConnectionService : LifecycleService(), GeneratedComponentManager<Any> {

  @Inject lateinit var binder: DockConnectionServiceBinder

  // Hilt component state; the component manager is created lazily in generatedComponent().
  @Volatile private var componentManager: ServiceComponentManager? = null
  private val componentManagerLock: Any = Any()
  private var injected: Boolean = false

  // Creates the service component manager once, using double-checked locking.
  @Override
  override fun generatedComponent(): Any {
    // The volatile field makes a manager built on another thread fully visible, and the second
    // check under the lock stops two threads each creating one.
    if (this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = ServiceComponentManager(this)
        }
      }
    }

    val componentManager = this.componentManager
    // Never null here, because the field is only ever assigned and never cleared.
    return componentManager!!.generatedComponent()
  }

  /** A Binder is provided on binding to support the service's internal communication to clients. */
  @Override
  override fun onBind(intent: Intent): IBinder {
    super.onBind(intent)

    val extras = intent

    // Without these extras, id defaults to 0 and type to -1.
    val id = extras.getIntExtra("id", 0)
    val type = extras.getIntExtra("type", -1)
    logger.atWarning().log("onBind: id=%s, type=%s", id, type)
    with(binder) {
      val job = connectJob
      // Connect again only if no job exists, or the previous one is neither running nor completed successfully.
      if (job == null ||
            (!job.isCompleted || job.isCancelled) &&
            !job.isActive) {
        connectJob =
          lifecycleScope?.launch(backgroundContext) {
            doConnectDock(id = id, type = type)
          }
      } else {
        DockConnectionServiceBinder.logger.atInfo().log("connectDock is running or completed successfully. Won't run again.")
      }
    }

    // Every bind gets the same injected binder instance.
    return binder
  }

  @Override
  override fun onCreate() {
    // This must run first, because binder is lateinit and is registered as an observer below.
    injectIfNeeded()

    super.onCreate()

    // Added after super.onCreate, the observer is still brought up to the current state, so it
    // receives ON_CREATE.
    lifecycle.addObserver(binder)
  }

  // A method to support Dagger component injection.
  protected fun injectIfNeeded() {
    // The flag makes repeated calls no-ops, so the binder is taken from the component only once.
    if (!this.injected) {
      this.injected = true
      binder =
        (generatedComponent() as `DaggerPersistentApplication_HiltComponents_SingletonC$ServiceCImpl`)
          .singletonCImpl.dockConnectionServiceBinderProvider.get() as DockConnectionServiceBinder
    }
  }

  companion object {
    // Tagged with the simple name of the class running the initializer.
    private val logger: GoogleLogger = GoogleLogger.forEnclosingClass()
  }
}
