/*
 * Provides a coroutine exception handler stored under a key the caller chooses, so coroutines that
 * use it end their uncaught failures silently.
 */
package com.google.android.pixelsystemservice.common

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Swallows uncaught coroutine exceptions.
class EmptyExceptionHandler (key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, e: Throwable) {}
}
