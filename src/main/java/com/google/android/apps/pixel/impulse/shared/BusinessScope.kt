package com.google.android.apps.pixel.impulse.shared

import android.annotation.SuppressLint
import android.os.Process
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import com.google.android.apps.pixel.impulse.business.ApiName
import com.google.android.apps.pixel.impulse.business.FailReason
import com.google.android.apps.pixel.impulse.business.ImpulseLoggerBase
import com.google.android.apps.pixel.impulse.business.ImpulseUsageLog
import com.google.android.apps.pixel.impulse.business.Tag
import java.time.Clock
import java.util.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val TAG_BUSINESS_SCOPE = "BusinessScope"

/**
 * A BusinessScope is a shared scope used by Impulse service to run its internal logic. All work
 * running inside the scope should be processed on a limited thread.
 */
class BusinessScope(
    dispatcher: CoroutineDispatcher,
    optionalCoroutineScope: Optional<CoroutineScope>,
    private val optionalImpulseLoggerBase: Optional<ImpulseLoggerBase>
) {
    private val lastChannelMutex = Mutex()
    private var lastChannel: Channel<Int>?

    private val scope: CoroutineScope

    init {
        // A rendezvous send suspends until a receiver arrives, so the token stays with its sender
        // until the next work takes it.
        val sendChannel = Channel<Int>(Channel.RENDEZVOUS)
        lastChannel = sendChannel
        scope =
            if (optionalCoroutineScope.isPresent) {
                // Use limitedParallelism so that at most one coroutine of this scope runs at any
                // given time.
                optionalCoroutineScope.get() + dispatcher.limitedParallelism(1)
            } else {
                CoroutineScope(dispatcher.limitedParallelism(1))
            }
        scope.launch {
            // Set the first token.
            sendChannel.send(1)
        }
    }

    /** Launches an async task to run enqueueOrRun block on the specified dispatcher. */
    @SuppressLint("NewApi")
    fun enqueueOrRun(block: suspend CoroutineScope.() -> Unit) {
        // These stay zero when no logger is present; they are only read when one is.
        var startTime = 0L
        var startUptime = 0L

        Log.d(TAG_BUSINESS_SCOPE, "Enqueuing the block")
        if (optionalImpulseLoggerBase.isPresent()) {
            startTime = Clock.systemUTC().millis()
            startUptime = SystemClock.elapsedRealtime()
        }

        // limitedParallelism(1) only keeps coroutines off parallel threads; they can still
        // interleave at suspension points, so the token chain is what keeps whole blocks from
        // overlapping.
        scope.launch {
            val currentAndNextChannel =
                lastChannelMutex.withLock {
                    // The current lastChannel is the current token channel. New enqueueOrRun
                    // works can only be dispatched after the current work (using the token)
                    // finished.
                    val currentChannel = lastChannel
                    if (currentChannel == null) {
                        Log.d(
                            TAG_BUSINESS_SCOPE,
                            "This business scope was destroyed. Ignore" + " enqueueOrRun."
                        )
                        // A work enqueued after onDestroy is dropped and its block never runs.
                        return@launch
                    }
                    // The next lastChannel is the next token channel. The enqueueOrRun work
                    // currently dispatched is able to dispatch the next enqueueOrRun works.
                    lastChannel = Channel(Channel.RENDEZVOUS)

                    // Receiving happens outside the lock, so the lock is held only for the swap
                    // and later works can claim their slots while this one waits.
                    return@withLock currentChannel to lastChannel
                }
            // Suspends until the previous work sends its token on this channel, or until init
            // sends the first token, so blocks run one at a time in enqueue order.
            val token = currentAndNextChannel.first.receive()
            var success = true
            var fail_reason = FailReason.FAIL_REASON_UNKNOWN
            val traceName = "Impulse enqueueOrRun run"
            // The token is unique per work in the chain, so it serves as the async trace cookie
            // pairing this begin with its end.
            Trace.beginAsyncSection(traceName, token)
            try {
                Log.d(TAG_BUSINESS_SCOPE, "Start running the #$token block")
                if (optionalImpulseLoggerBase.isPresent) {
                    val endUpTime = SystemClock.elapsedRealtime()
                    optionalImpulseLoggerBase
                        .get()
                        .log(
                            ImpulseUsageLog(
                                Process.myUid(),
                                Process.myUid(),
                                ApiName.INTERNAL_COROUTINE_ENQUEUE,
                                Tag.TAG_BUSINESS_SCOPE,
                                startTime,
                                startUptime,
                                endUpTime - startUptime,
                                /* is_successful= */ true
                            )
                        )
                    // Restarting the clocks makes the run log cover only the block, not the wait
                    // for the token logged above.
                    startTime = Clock.systemUTC().millis()
                    startUptime = SystemClock.elapsedRealtime()
                }
                try {
                    // A block running longer than 5000 ms is cancelled and fails with
                    // TimeoutCancellationException, which is logged as a timeout.
                    withTimeout((5000L)) { block() }
                } catch (e: Exception) {
                    Log.e(TAG_BUSINESS_SCOPE, "Unhandled exception in #$token block", e)
                    if (optionalImpulseLoggerBase.isPresent) {
                        success = false
                        fail_reason =
                            when (e) {
                                is TimeoutCancellationException -> FailReason.FAIL_REASON_TIMEOUT
                                else -> FailReason.FAIL_REASON_UNKNOWN
                            }
                    }
                } finally {
                    Log.d(TAG_BUSINESS_SCOPE, "Finish running the #$token block")
                    if (optionalImpulseLoggerBase.isPresent) {
                        val endUpTime = SystemClock.elapsedRealtime()
                        optionalImpulseLoggerBase
                            .get()
                            .log(
                                ImpulseUsageLog(
                                    Process.myUid(),
                                    Process.myUid(),
                                    ApiName.INTERNAL_COROUTINE_RUN,
                                    Tag.TAG_BUSINESS_SCOPE,
                                    startTime,
                                    startUptime,
                                    endUpTime - startUptime,
                                    success,
                                    fail_reason
                                )
                            )
                    }
                    // Set the next token after running the block.
                    withContext(NonCancellable) { currentAndNextChannel.second!!.send(token + 1) }
                }
            } finally {
                // Trace section names are limited to 127 characters.
                Trace.endAsyncSection(traceName.take(127), token)
            }
        }
    }

    /**
     * Stops accepting new enqueueOrRun works and runs the onDestroy block, blocking the calling
     * thread until it finishes.
     */
    fun onDestroy(block: suspend CoroutineScope.() -> Unit) {
        runBlocking {
            // New enqueueOrRun works are ignored after calling onDestroy.
            val currentChannel =
                lastChannelMutex.withLock {
                    if (lastChannel == null) {
                        Log.d(
                            TAG_BUSINESS_SCOPE,
                            "This business scope was destroyed. Ignore onDestroy."
                        )
                        // Only the first onDestroy call runs its block; later calls return at
                        // once.
                        return@runBlocking
                    }

                    Log.d(TAG_BUSINESS_SCOPE, "Destroying the business scope")
                    val channel = lastChannel!!
                    // A null lastChannel marks the scope destroyed for every later enqueueOrRun
                    // and onDestroy call.
                    lastChannel = null

                    return@withLock channel
                }

            // Waits for the token so pending works finish before the onDestroy block runs.
            currentChannel.receive()
            block()
        }
    }
}
