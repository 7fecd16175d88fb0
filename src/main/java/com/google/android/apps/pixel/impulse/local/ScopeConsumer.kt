package com.google.android.apps.pixel.impulse.local

import java.util.function.Consumer

import kotlinx.coroutines.CoroutineScope

// Hands the received scope to the logger for launching its logging work.
class ScopeConsumer(private val logger: ImpulseLoggerImpl) : Consumer<CoroutineScope> {
    /**
     * Replaces any earlier scope; later log calls launch in the newest one.
     */
    override fun accept(scope: CoroutineScope) {
        logger.loggingScope = scope
    }
}
