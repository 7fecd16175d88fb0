/*
 * Serves dock connection updates to remote clients over Binder. onTransact decodes two call codes
 * that register or unregister an IDockConnectionCallback. Once onCreate has set up the scope,
 * registration job and callback list, a coroutine collects the use case's connection state for the
 * lifecycle, converts each state to an AIDL DockConnection, broadcasts it, and records it in a
 * history that is replayed to each new registrant. connectDock separately launches a job that
 * hands a DockPresent to the same use case. onCreate must run before callbacks are used, and
 * onDestroy tears all of this down.
 */
package com.google.android.apps.dreamliner.core.service

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteCallbackList
import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.apps.dreamliner.core.aidl.ConnectionState
import com.google.android.apps.dreamliner.core.aidl.DockConnection
import com.google.android.apps.dreamliner.core.aidl.DockInfo
import com.google.android.apps.dreamliner.core.aidl.FanInfo
import com.google.android.apps.dreamliner.core.aidl.FanMode
import com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback
import com.google.android.apps.dreamliner.core.aidl.PixelDock
import com.google.android.apps.dreamliner.core.aidl.WpcDock
import com.google.android.apps.dreamliner.core.domain.impl.DockConnectionUseCaseFactoryImpl
import com.google.android.apps.dreamliner.core.domain.impl.WlcServiceDockConnectionUseCase
import com.google.android.apps.dreamliner.core.wireless.model.DockPresent
import com.google.android.apps.dreamliner.core.wireless.model.DockType
import com.google.android.apps.dreamliner.core.wireless.model.Orientation
import com.google.common.flogger.GoogleLogger
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/** Binder of the dock connection service. */
class DockConnectionServiceBinder(
    dockConnectionUseCaseFactory: DockConnectionUseCaseFactoryImpl,
    internal val backgroundContext: CoroutineContext,
    private val lightweightContext: CoroutineContext,
    internal val blockingContext: CoroutineContext,
) : Binder(), IInterface, DefaultLifecycleObserver {

    /**
     * Appended in broadcast order under callbacksLock and never trimmed, so it grows until
     * onDestroy clears it.
     */
    internal val dockConnectionEventHistories = mutableListOf<DockConnection>()

    /**
     * Resolved on first use by collectDockConnection or doConnectDock; the cast throws
     * ClassCastException then if the provider yields another type.
     */
    private val dockConnectionUseCase by lazy {
        dockConnectionUseCaseFactory.wlcServiceDockConnectionUseCase.get() as WlcServiceDockConnectionUseCase
    }

    /**
     * Assigned only in onCreate, so reading it earlier, for example an unregister transaction,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: RemoteCallbackList<IDockConnectionCallback>
    /**
     * Guards register-then-replay against broadcast-then-append, so a callback gets each
     * connection exactly once: either the broadcast reaches it or the history it is replayed
     * already holds the entry.
     */
    internal val callbacksLock = Mutex()

    /**
     * Parent of every registration coroutine; as a SupervisorJob, one failing registration does
     * not cancel the others.
     */
    var registerRootJob: CompletableJob? = null
    var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * Each connectDock call overwrites this reference without cancelling the earlier job.
     */
    internal var connectJob: Job? = null

    /** Collects the dock connection on the lifecycle of [owner]. */
    override fun onCreate(owner: LifecycleOwner) {
        // Set before launching so that registrations and connectDock can find the scope and root
        // job.
        lifecycleScope = owner.lifecycleScope
        registerRootJob = SupervisorJob()
        callbacks = RemoteCallbackList()
        owner.lifecycleScope.launch {
            // The block runs while the owner is at least CREATED and is cancelled on destroy;
            // since collection never returns, cancellation is its only end.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectDockConnection()
            }
        }
    }

    /** Ends this service instance's registrations; the next instance connects the dock afresh. */
    override fun onDestroy(owner: LifecycleOwner) {
        // Stops pending registrations before kill so none can touch the list afterwards.
        registerRootJob?.cancel()
        // RemoteCallbackList.kill unregisters everything, and later register calls on it return
        // false.
        callbacks.kill()
        // Only the reference is dropped; a running connect job is not cancelled here.
        connectJob = null
        dockConnectionEventHistories.clear()
    }

    fun connectDock(id: Int, type: Int) {
        // With no scope yet (before onCreate), nothing is launched and connectJob becomes null.
        connectJob = lifecycleScope?.launch(backgroundContext) {
            doConnectDock(id, type)
        }
    }

    companion object {
        internal val logger = GoogleLogger.forEnclosingClass()
    }

    override fun asBinder(): IBinder {
        return this
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Only user call codes carry the interface token; system codes such as
        // INTERFACE_TRANSACTION go straight to the superclass.
        if (code in IBinder.FIRST_CALL_TRANSACTION..IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.google.android.apps.dreamliner.core.aidl.IDockConnectionService")
        }
        when (code) {
            // Neither call writes to reply, and enforceNoDataAvail rejects a parcel with leftover
            // bytes.
            IBinder.FIRST_CALL_TRANSACTION -> {
                val callback = IDockConnectionCallback.Stub.asInterface(data.readStrongBinder())
                data.enforceNoDataAvail()
                registerCallback(callback)
                return true
            }
            IBinder.FIRST_CALL_TRANSACTION + 1 -> {
                val callback = IDockConnectionCallback.Stub.asInterface(data.readStrongBinder())
                data.enforceNoDataAvail()
                unregisterCallback(callback)
                return true
            }
        }
        // Unknown codes fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags)
    }

    fun registerCallback(callback: IDockConnectionCallback?) {
        // Registration runs asynchronously, so the transaction returns before the callback is
        // registered or replayed. If the root job or scope is null, the let yields null and the
        // call is only logged as a warning.
        registerRootJob?.let { rootJob ->
            lifecycleScope?.launch(backgroundContext + rootJob) {
                callbacksLock.withLock {
                    logger.atInfo().log("[registerCallback] callback=%s", callback)
                    // A null binder produces a null interface, which is ignored.
                    if (callback != null) {
                        callbacks.register(callback)
                        replayDockConnectionEventHistory(callback)
                    }
                }
            }
        } ?: logger.atWarning().log("[registerCallback] registerRootJob is not initialized")
    }

    /**
     * Unlike registration, this runs immediately on the binder thread, outside callbacksLock.
     */
    fun unregisterCallback(callback: IDockConnectionCallback?) {
        logger.atInfo().log("[unregisterCallback] callback=%s", callback)
        if (callback != null) {
            callbacks.unregister(callback)
        }
    }

    /** Sends every recorded [DockConnection] to a newly registered [callback]. */
    internal suspend fun replayDockConnectionEventHistory(callback: IDockConnectionCallback) =
        withContext(blockingContext) {
            // Runs on blockingContext because each callback call is a blocking IPC.
            logger.atFine().log("history: %s", dockConnectionEventHistories)
            try {
                for (connection in dockConnectionEventHistories) {
                    callback.onDockConnectionChanged(connection)
                    // Lets cancellation of the registration take effect between entries.
                    yield()
                }
            } catch (e: RemoteException) {
                // The first RemoteException abandons the remaining entries for this callback.
                logger.atWarning().withCause(e).log("fail to send history to callback")
            }
        }

    /**
     * Collects [DockConnection] from [dockConnectionUseCase] and broadcasts to registered callbacks.
     */
    internal suspend fun collectDockConnection(): Nothing = withContext(lightweightContext) {
        // collect on this flow never completes normally, which is why the return type is Nothing;
        // it ends only by cancellation or by a thrown mapping error.
        dockConnectionUseCase.connectionState.collect { state ->
            val connection = DockConnection(
                convertConnectionState(state.status),
                state.pixelDock?.let { pixelDock ->
                    PixelDock(
                        pixelDock.txId,
                        pixelDock.dockInfo.run {
                            // The dock type's Byte value is widened to Int, the reverse of the
                            // lookup in doConnectDock.
                            DockInfo(manufacturer, model, serial, type.value.toInt())
                        },
                        pixelDock.fanInfo?.run {
                            FanInfo(
                                when (fanMode.ordinal) {
                                    0 -> FanMode.BUILT_IN
                                    1 -> FanMode.FIXED
                                    else -> throw NoWhenBranchMatchedException()
                                },
                                currentRpm, minimumRpm, maximumRpm, type, count
                            )
                        }
                    )
                },
                state.wpcDock?.let { wpcDock ->
                    WpcDock(
                        wpcDock.txId,
                        wpcDock.issuer,
                        wpcDock.qiId,
                        wpcDock.firmwareVersion,
                        wpcDock.firmwareVersionExtra,
                        wpcDock.otaFirmwareVersion,
                        wpcDock.otaFirmwareVersionExtra
                    )
                }
            )
            // Only one beginBroadcast/finishBroadcast block may run at a time.
            callbacksLock.withLock {
                logger.atInfo().log("dockConnection changed. %s", connection)
                withContext(blockingContext) {
                    // beginBroadcast returns the count of live callbacks and must be paired with
                    // finishBroadcast, hence the finally block.
                    val beginBroadcast = callbacks.beginBroadcast()
                    logger.atFine().log(
                        "broadcasting new dockConnection. callbacks count=%d", beginBroadcast
                    )
                    try {
                        for (i in 0 until beginBroadcast) {
                            try {
                                callbacks.getBroadcastItem(i)
                                    .onDockConnectionChanged(connection)
                            } catch (e: RemoteException) {
                                // A failing callback is only logged, and the loop continues with
                                // the next index.
                                logger.atWarning().withCause(e).log("fail to notify")
                            }
                        }
                    } finally {
                        callbacks.finishBroadcast()
                    }
                }
                // Appended after the broadcast but still under the lock, so a registration cannot
                // slip between the two steps.
                dockConnectionEventHistories.add(connection)
            }
        }
    }

    internal suspend fun doConnectDock(id: Int, type: Int) {
        try {
            logger.atInfo().log("start connecting dock")
            dockConnectionUseCase.connectDock(
                DockPresent().apply {
                    isDocked = true
                    // The Int is truncated to a Byte before matching, so 256 and 0 select the same
                    // entry; with no match the type falls back to UNKNOWN.
                    this.type = DockType.values().firstOrNull { it.value == type.toByte() }
                        ?: DockType.UNKNOWN
                    orientation = Orientation.PORTRAIT
                    isGetInfoSupported = true
                    txId = id
                }
            )
        } catch (e: Exception) {
            logger.atSevere().withCause(e).log("failed to connect dock")
            // Instead of rethrowing, the failure cancels this coroutine's own job with the error
            // as cause.
            currentCoroutineContext()[Job]?.cancel(CancellationException("failed to connect dock", e))
        }
    }

}

/** Maps the use case status, by declaration order, to the AIDL [ConnectionState]. */
private fun convertConnectionState(status: Enum<*>) =
    when (status.ordinal) {
        0 -> ConnectionState.UNKNOWN
        1 -> ConnectionState.CONNECTING
        2 -> ConnectionState.CONNECTED
        3 -> ConnectionState.AUTHENTICATED
        4 -> ConnectionState.FINISHED
        5 -> ConnectionState.ERROR
        else -> throw NoWhenBranchMatchedException()
    }
