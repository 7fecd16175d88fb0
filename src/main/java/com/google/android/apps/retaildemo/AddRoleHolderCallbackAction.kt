/*
 * Completes a stored future from a stored success flag: with true on success, otherwise
 * exceptionally with a plain RuntimeException.
 */
package com.google.android.apps.retaildemo

import java.util.concurrent.CompletableFuture

/** Completes the addRoleHolderAsUser [CompletableFuture] with the role grant result. */
internal class AddRoleHolderCallbackAction : Function0<Boolean> {
  @JvmField var future: CompletableFuture<Boolean>? = null

  @JvmField var successful: Boolean? = null

  override operator fun invoke(): Boolean {
    // Both fields must be set before invoke; the result is false if the future was already
    // completed.
    if (successful!!) {
      return future!!.complete(true)
    } else {
      return future!!.completeExceptionally(
        RuntimeException()
      )
    }
  }
}
