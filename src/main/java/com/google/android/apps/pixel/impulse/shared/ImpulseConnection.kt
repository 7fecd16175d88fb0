/*
 * Keeps one lazily made binding per uid to a service whose intent action is the uid's package name
 * plus intentSuffix, and hands its typed IPC stub to suspending callers. A mutex-guarded state
 * machine (EMPTY, CONNECTING, CONNECTED) decides whether a caller starts a bind, joins a pending
 * one or reuses the cached stub. Waiters get the stub through a chain of rendezvous channels,
 * filled by the binder callback. obtainIpcStub also arms an idle timer that reports the session
 * and unbinds. Binder failures, disconnections and explicit release report onSessionEnd with the
 * bind timestamps and reset to EMPTY.
 */
package com.google.android.apps.pixel.impulse.shared

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.SystemClock
import android.os.UserHandle
import android.util.Log

import androidx.annotation.VisibleForTesting

import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient

import java.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class ImpulseConnection<C> : ServiceConnection {
    abstract val context: Context
    abstract val uid: Int
    abstract val scope: CoroutineScope
    abstract val accessManager: ImpulseAccessManagerImpl
    abstract val maxBindServiceWaitTimeMS: Long
    abstract val keepConnectionActiveMS: Long
    abstract val clock: Clock
    /**
     * Set on every successful obtainIpcStub; each idle timer compares against it, so only the
     * timer armed by the latest call can release.
     */
    internal var lastActiveTime = 0L
    /**
     * Called with this connection, the bind's epoch and boot timestamps, and the stub, which is
     * null when no connection was made.
     */
    abstract val onSessionEnd: (ImpulseConnection<C>, Long, Long, C?) -> Unit
    abstract val intentSuffix: String
    @VisibleForTesting
    var bindTimestampEpochMillis: Long = 0
    @VisibleForTesting
    var bindTimestampDeviceBootMillis: Long = 0
    private var ipcStub: C? = null

    internal val mutex = Mutex()
    private var state: ConnectionState = ConnectionState.EMPTY
    /**
     * Channel() has no buffer, so a send waits until a receiver takes the value; head is always
     * the channel of the newest waiter.
     */
    private var head: Channel<C?> = Channel()

    private enum class ConnectionState {
        EMPTY, CONNECTING, CONNECTED
    }

    /**
     * packageName is used only for logging here.
     */
    fun onServiceConnected(client: C) {
        val packageName: String? = accessManager.getPackageForUid(context, uid)
        // Channel that the waiting bindIpcStub call receives the new stub from.
        var channel: Channel<C?>? = null
        runBlocking {
            mutex.withLock {
                when (state) {
                    ConnectionState.EMPTY, ConnectionState.CONNECTING -> {
                        state = ConnectionState.CONNECTED
                        ipcStub = client
                        channel = head
                    }
                    // A second connect callback for a live connection is ignored and keeps the
                    // first stub.
                    ConnectionState.CONNECTED -> {
                        Log
                            .e(
                                "ImpulseConnection", "Skip service connected $packageName",
                            )
                    }
                }
            }
        }
        // The send runs on scope, outside the lock, because a rendezvous send waits for a receiver
        // and would otherwise block the binder callback thread.
        if (channel != null) {
            scope.launch {
                channel?.send(client)
            }
        }
    }

    internal suspend fun bindIpcStub(): C? {
        val packageName = accessManager.getPackageForUid(context, uid)
        lateinit var currentState: ConnectionState
        var current: Channel<C?>? = null
        var next: Channel<C?>? = null
        mutex.withLock {
            current = head
            currentState = state
            when (currentState) {
                // Only the first caller starts a bind; it waits on the current head.
                ConnectionState.EMPTY -> {
                    current = head
                    state = ConnectionState.CONNECTING
                    Log.d("ImpulseConnection", "bindService: $packageName")
                    // With no package for the uid, nothing is bound, so this caller waits out the
                    // timeout, gets null and the state drops back to EMPTY.
                    if (packageName != null) {
                        bindTimestampEpochMillis = clock.millis()
                        bindTimestampDeviceBootMillis = SystemClock.elapsedRealtime()
                        context.bindServiceAsUser(
                            Intent().apply {
                                // For example, package "a.b" and suffix "X" give the action
                                // "a.b.X".
                                action = "$packageName.${intentSuffix}"
                                setPackage(packageName)
                            },
                            this@ImpulseConnection,
                            Context.BIND_AUTO_CREATE,
                            UserHandle.getUserHandleForUid(uid),
                        )
                    }
                }
                ConnectionState.CONNECTING -> {
                    // Wait on a fresh head and hand the stub on to the previous waiter.
                    next = head
                    val channel = Channel<C?>()
                    current = channel
                    // Example: caller 1 waits on A, caller 2 moves head to B and waits on it; the
                    // stub is sent to B, caller 2 passes it to A, and both return it.
                    head = channel
                }
                ConnectionState.CONNECTED -> {
                    Log.e(
                        "ImpulseConnection", "This branch is unreachable. To safeguard, return the ipcStub."
                    )
                    // Throws IllegalStateException if the stub is missing despite the CONNECTED
                    // state.
                    return checkNotNull(ipcStub) { "ipcStub is null when state is connected" }
                }
            }
        }
        // Each waiter's own wait, including forwarding to the previous waiter, is bounded by
        // maxBindServiceWaitTimeMS.
        val trimedClients = withTimeoutOrNull(maxBindServiceWaitTimeMS) {
            current?.receive()?.let {
                next?.send(it)
                it
            }
        }
        if (trimedClients == null) {
            Log.w("ImpulseConnection", "Connection to $packageName timeout.")

            // Resets to EMPTY without unbinding, so the next call starts a new bind.
            runBlocking {
                mutex.withLock {
                    switchToEmptyState()
                }
            }

            return null
        }
        return trimedClients
    }

    fun clearBrokenBinding() {
        try {
            // Runs even when no connection was made, in which case ipcStub is null and the
            // timestamps belong to the last bind attempt.
            onSessionEnd(this, bindTimestampEpochMillis, bindTimestampDeviceBootMillis, ipcStub)
            unbindService()
            runBlocking {
                mutex.withLock {
                    switchToEmptyState()
                }
            }
        } catch (e: Exception) {
            // Exceptions from any step are logged instead of reaching the binder callback that
            // called this.
            Log.e("ImpulseConnection", "Exception occurred in clearBrokenBinding: $e")
        }
    }

    suspend fun obtainIpcStub(): C? {
        // The cached stub is read under the lock; only when it is absent does the caller bind and
        // wait.
        val stub = mutex.withLock { ipcStub }?: bindIpcStub()
        return stub?.let {
            lastActiveTime = clock.millis()
            scope.launch {
                delay(keepConnectionActiveMS)
                val packageName = accessManager.getPackageForUid(context, uid)

                // Example with keepConnectionActiveMS = 1000: obtains at 0 and 600 arm two timers;
                // at 1000 the gap is 400, so nothing happens, and at 1600 the gap is 1000, so the
                // connection is released.
                if (clock.millis() - lastActiveTime >= keepConnectionActiveMS) {
                    Log.d("ImpulseConnection", "timeout happen: $packageName")
                    val packageName = accessManager.getPackageForUid(context, uid)
                    mutex.withLock {
                        Log.d("ImpulseConnection", "releaseIpcStub: $packageName")
                        // A session that a release or a broken binding already ended is not
                        // reported again.
                        if (state == ConnectionState.CONNECTED) {
                            onSessionEnd(
                                this@ImpulseConnection,
                                bindTimestampEpochMillis,
                                bindTimestampDeviceBootMillis,
                                ipcStub,
                            )
                        }
                        // The unbind and reset happen even when the session was already ended,
                        // since the timer may fire after the state changed.
                        unbindService()
                        switchToEmptyState()
                    }
                } else {
                    Log.d("ImpulseConnection", "timeout didn't happen: $packageName")
                }
            }
            it
        }
    }

    override fun onBindingDied(name: ComponentName?) {
        Log.d("ImpulseConnection", "onBindingDied: $name");
        // Every binder failure callback takes the same path as clearBrokenBinding.
        clearBrokenBinding()
    }

    override fun onNullBinding(name: ComponentName?) {
        Log.d("ImpulseConnection", "onNullBinding: $name");
        clearBrokenBinding()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Log.d("ImpulseConnection", "onServiceConnected: $name service is null ${service == null}");
        if (service == null) {
            // This is not a fully formed connection. Treat it as a disconnection.
            // This code could be called when a process is started but it doesn't correctly expose
            // any working service.
            clearBrokenBinding()
        } else {
            // The binder is wrapped as IPixelImpulseClient and cast to C without a check, so C
            // must be a supertype of that interface.
            onServiceConnected(IPixelImpulseClient.Stub.asInterface(service) as C)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d("ImpulseConnection", "onServiceDisconnected: $name");
        clearBrokenBinding()
    }

    /** Ends the session and unbinds a connected stub; a binding still in progress is forgotten. */
    fun releaseIpcStub() {
        val packageName = accessManager.getPackageForUid(context, uid)
        runBlocking {
            mutex.withLock {
                when (state) {
                    ConnectionState.EMPTY -> Log.d(
                        "ImpulseConnection",
                        "no opt for releasing an EMPTY connection $packageName"
                    )
                    ConnectionState.CONNECTING -> {
                        Log.d(
                            "ImpulseConnection",
                            "clear connection state for releasing a CONNECTING connection $packageName"
                        )
                        switchToEmptyState()
                    }
                    ConnectionState.CONNECTED -> {
                        Log.d(
                            "ImpulseConnection",
                            "unbindService for releasing a CONNECTED connection $packageName"
                        )
                        onSessionEnd(
                            this@ImpulseConnection,
                            bindTimestampEpochMillis,
                            bindTimestampDeviceBootMillis,
                            ipcStub,
                        )
                        // State is reset under the lock before unbinding, so callers waiting on
                        // the mutex see EMPTY and bind again.
                        switchToEmptyState()
                        unbindService()
                    }
                }
            }
        }
    }

    /**
     * Assumes mutex is locked by caller
     */
    private fun switchToEmptyState() {
        state = ConnectionState.EMPTY
        ipcStub = null
        // A fresh channel keeps later waiters apart from any send or receive still pending on the
        // old one.
        head = Channel()
    }

    private fun unbindService() {
        try {
            context.unbindService(this);
        } catch (e: IllegalArgumentException) {
            Log.w("ImpulseConnection", "Failed to unbind service: $e")
        } catch (e: Exception) {
            Log.e("ImpulseConnection", "Other Exception occurred in unbindService: $e")
        }
    }
}
