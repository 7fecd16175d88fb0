package com.google.android.pixelsystemservice.common

import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Utilities for managing tasks being executed in one Coroutine scope.
 *
 * @param[mainDispatcher] a Dispatcher on which the main work will be happening (the one
 * with runSync available).
 */
class ManagedExecutionEnvironment(val mainDispatcher: CoroutineDispatcher) {
    val rootJob = Job()
    /**
     * rootJob is a plain Job, so one failing block cancels rootJob and every other block in scope,
     * and later launches are cancelled too.
     */
    val scope = CoroutineScope(rootJob + emptyHandler + mainDispatcher)

    /** Runs dispatched blocks directly on the calling thread. */
    object DirectDispatcher : CoroutineDispatcher() {
        // There is no queue: the block runs inline, and a launch made from inside it runs nested
        // on the same stack.
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            block.run()
        }
    }

    /**
     * Each runnable becomes a child of rootJob, so an exception it throws is reported through
     * invokeOnError, not to the caller of execute.
     */
    fun getExecutor(dispatcher: CoroutineDispatcher): Executor {
        return object : Executor {
            override fun execute(runnable: Runnable) {
                scope.launch(dispatcher) {
                    runnable.run()
                }
            }
        }
    }

    /**
     * The consumer runs at most once, when rootJob completes; plain cancellation is not passed on.
     */
    fun invokeOnError(consumer: Consumer<Throwable>) {
        rootJob.invokeOnCompletion {
            if (it != null && it !is CancellationException) consumer.accept(it)
        }
    }

    fun <T> runSync(function: () -> T): Optional<T & Any> {
        var result: T? = null
        // DirectDispatcher runs the block before launch returns.
        scope.launch(DirectDispatcher) { result = function() }
        return Optional.ofNullable(result)
    }

    fun runSync(runnable: Runnable) {
        scope.launch(DirectDispatcher) { runnable.run() }
    }

    companion object {
        // Exceptions are not handled here; failures are reported through invokeOnError.
        @JvmField
        val emptyHandler = CoroutineExceptionHandler { _, _ -> }
    }
}
