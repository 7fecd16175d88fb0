/*
 * Runs a ChannelFlowTransformLatest's flowCollect for the collector through
 * withContextUndispatched, using the caller's current coroutine context.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T, R> ChannelFlowTransformLatest<T, R>.collectWithContextUndispatched(
    collector: FlowCollector<R>
) {
    withContextUndispatched(coroutineContext, collector) {
        flowCollect(it)
    }
}
