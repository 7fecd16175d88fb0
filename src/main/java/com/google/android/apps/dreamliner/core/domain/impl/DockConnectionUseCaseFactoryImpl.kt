/*
 * Implements DockConnectionUseCaseFactory with injected providers for the device and emulator
 * use-case factories; only the device provider is kept as a property.
 */
package com.google.android.apps.dreamliner.core.domain.impl

import com.google.android.apps.dreamliner.core.domain.DockConnectionUseCaseFactory
import com.google.common.flogger.GoogleLogger
import dagger.internal.Provider

/**
 * Implementation of [DockConnectionUseCaseFactory].
 */
internal class DockConnectionUseCaseFactoryImpl
constructor(
    private val dockConnectionUseCaseImpl: Provider<DockConnectionUseCaseImpl.Factory>,
    dockConnectionUseCaseEmulatorImpl:
        Provider<DockConnectionUseCaseEmulatorImpl.Factory>
) : DockConnectionUseCaseFactory {

  companion object {
    /**
     * Shared by all instances via the companion object.
     */
    private val logger = GoogleLogger.forEnclosingClass()
  }
}
