/*
 * Turns the Executor from the injected Provider into a CoroutineDispatcher that this Dagger
 * Factory hands out.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent

import dagger.internal.Factory
import dagger.internal.Provider
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

public class CoroutinesModule_ProvideBlockingContextFactory(
    public val executorProvider: Provider<Executor>,
) : Factory<CoroutineDispatcher> {
    /**
     * A fresh dispatcher wraps the same executor on every call, so work resumed on it runs
     * wherever that executor runs tasks.
     */
    public override fun `get`(): CoroutineDispatcher = executorProvider.`get`().asCoroutineDispatcher()
}
