package com.google.android.apps.dreamliner.core.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/** Represents the work started on create: collects dock connection changes on the owner's lifecycle. */
internal class OnCreateBlock(
  private val owner: LifecycleOwner,
  private val binder: DockConnectionServiceBinder,
) {

  /**
   * Collection is delegated to the binder; this block only ties it to the owner's lifecycle.
   */
  suspend operator fun invoke() {
    owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
      binder.collectDockConnection()
    }
  }
}
