package com.google.android.apps.dreamliner.core.service

/** Represents a block to connect dock through an instance of binder. */
internal class ConnectDockBlock(
  private val binder: DockConnectionServiceBinder,
  private val id: Int,
  private val type: Int,
) {

  /**
   * No validation happens here; id and type reach doConnectDock exactly as given.
   */
  suspend operator fun invoke() {
    binder.doConnectDock(id, type)
  }
}
