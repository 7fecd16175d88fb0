/*
 * Supplies a coroutine scope when none exists yet, and starts registerCallbackAndStartAuth() in
 * that new scope; an existing scope is returned unchanged, so the job is launched only on the null
 * path.
 */
package com.google.android.apps.dreamliner.core.wireless.impl

import java.util.function.UnaryOperator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ScopeInitializer : UnaryOperator<CoroutineScope?> {
  /**
   * Must be assigned before apply() is called, or reading it throws.
   */
  lateinit var owner: WlcServiceAdapterImpl

  override fun apply(inScope: CoroutineScope?): CoroutineScope? =
      inScope
        ?: CoroutineScope(owner.blockingContext + SupervisorJob()).also {
          owner.run {
            WlcServiceAdapterImpl.logger.atInfo().log("launching registerCallbackAndStartAuth()")
            registerCallbackJob = it.launch { registerCallbackAndStartAuth() }
          }
        }

}
