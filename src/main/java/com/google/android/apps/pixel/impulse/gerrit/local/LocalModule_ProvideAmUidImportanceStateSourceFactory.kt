/*
 * Builds an AmUidImportanceStateSource from the application context, an impulse logger and a
 * phenotype manager.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import android.content.Context

import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.local.AmUidImportanceStateSource
import com.google.android.apps.pixel.impulse.phenotype.PhenotypeManager

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Factory
import dagger.internal.Provider

class LocalModule_ProvideAmUidImportanceStateSourceFactory(
  val contextProvider: ApplicationContextModule_ProvideContextFactory,
  val impulseLoggerProvider: LocalModule_ProvideImpulseLoggerFactory,
  val phenotypeManagerProvider: Provider<Any>,
) : Factory<Any> {
  /**
   * Each call builds a new instance. The context is taken straight from the module's
   * applicationContext, while the logger and phenotype manager come from their providers and are
   * cast, so a result of another type throws ClassCastException.
   */
  override fun get(): Any {
    val applicationContext: Context = contextProvider.module.applicationContext
    val impulseLogger: ImpulseLoggerBase = impulseLoggerProvider.get() as ImpulseLoggerBase
    val phenotypeManager: PhenotypeManager = phenotypeManagerProvider.get() as PhenotypeManager
    return AmUidImportanceStateSource(applicationContext, impulseLogger, phenotypeManager)
  }
}
