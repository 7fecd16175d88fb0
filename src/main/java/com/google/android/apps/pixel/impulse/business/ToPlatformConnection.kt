package com.google.android.apps.pixel.impulse.business

import android.os.Process
import android.util.Log

/**
 * This is a connection which connects to an observable on the platform. It is used to reference
 * count the observers, so that the connection can be disconnected when all observers have been
 * removed, and reconnected when a new observer is added.
 */
abstract class ToPlatformConnection(
    private val impulseLogger: ImpulseLoggerBase,
    private val stateSource: StateSource,
) {
    /** The number of observers that are currently observing this connection. */
    internal var refCount = 0

    /** Overriden to allow for different connection types. */
    open fun key(): String = "SINGLETON"

    /** Should perform the platform connect, such as registering the callback. */
    abstract fun connect()

    /** Should perform the disconnect, such as unregistering the callback. */
    abstract fun disconnectAndClearCachedState()

    /** Should add the specified observer to the observer list. */
    open fun addObserverInternal(observerHash: Int, observer: Any?) {}

    /** Should update the specified observer in the observer list. */
    open fun updateObserverInternal(observerHash: Int, observer: Any?) {}

    /** Should remove the specified observer from the observer list. */
    open fun removeObserverInternal(observerHash: Int) {}

    /**
     * Connects only when the first observer arrives, i.e. when the count is zero or below; the
     * connect event is logged before connect() runs.
     */
    fun increaseCountRefAndConnectIfNecessary() {
        if (refCount <= 0) {
            impulseLogger.log(
                callerUid = Process.myUid(),
                calleeUid = 1000,
                apiName = ApiName.INTERNAL_PLATFORM_CONNECTION_CONNECT,
                stateSource = stateSource,
            ) {}
            connect()
        }
        // The change event always carries the new count, e.g. 1 for the first observer.
        logConnectionChange(++refCount)
    }

    fun decreaseRefAndDisconnectIfNecessary() {
        // A decrease with no observers is ignored, so unbalanced calls never drive the count
        // negative.
        if (refCount == 0) return
        logConnectionChange(--refCount)
        // Disconnects and clears cached state only when the last observer leaves, e.g. 1 -> 0.
        if (refCount > 0) return
        impulseLogger.log(
            callerUid = Process.myUid(),
            calleeUid = 1000,
            apiName = ApiName.INTERNAL_PLATFORM_CONNECTION_DISCONNECT,
            stateSource = stateSource,
        ) {}
        disconnectAndClearCachedState()
    }

    private fun logConnectionChange(currentRefCount: Int) {
        impulseLogger.log(
            callerUid = Process.myUid(),
            calleeUid = 1000,
            apiName = ApiName.INTERNAL_PLATFORM_CONNECTION_CHANGE,
            internalPlatformConnectionCount = currentRefCount,
            stateSource = stateSource,
        ) {}
    }

    /**
     * Forces the count to zero and disconnects once, whatever the count was; does nothing when
     * already disconnected.
     */
    fun onDestroy() {
        if (refCount <= 0) return
        Log.d(TAG, "onDestroy: ${this.javaClass}@${key()}")
        if (refCount != 0) {
            logConnectionChange(0)
            refCount = 0
        }
        impulseLogger.log(
            callerUid = Process.myUid(),
            calleeUid = 1000,
            apiName = ApiName.INTERNAL_PLATFORM_CONNECTION_DISCONNECT,
            stateSource = stateSource,
        ) {}
        disconnectAndClearCachedState()
    }

    companion object {
        private const val TAG = "ImpulseStateConnection"
    }
}
