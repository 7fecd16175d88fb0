/*
 * Builds a CoroutineScope from the dispatcher that the injected Provider supplies.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent

import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

public class CoroutinesModule_ProvideApplicationScopeFactory(
    public val dispatcherProvider: Provider<CoroutineDispatcher>,
) : Factory<CoroutineScope> {
    /**
     * Each call creates a new scope, and CoroutineScope() adds a Job because the dispatcher alone
     * carries none.
     */
    public override fun `get`(): CoroutineScope = CoroutineScope(dispatcherProvider.`get`())
}
