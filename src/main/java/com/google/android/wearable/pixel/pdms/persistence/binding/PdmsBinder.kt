/*
 * Waits until the user's credential-protected storage is unlocked, then keeps a binding to the
 * PDMS PersistenceService open until the launched job is cancelled. start launches startAsync on
 * the injected scope. startAsync either continues at once or suspends until an
 * ACTION_USER_UNLOCKED broadcast arrives, then enters bindForever. Each loop pass creates a fresh
 * AwaitableServiceConnection, binds, waits up to 20 seconds for onServiceConnected, then waits for
 * onServiceDisconnected, unbinds through close and sleeps 15 seconds. onDestroy cancels and joins
 * the job, so start must run before it.
 */
package com.google.android.wearable.pixel.pdms.persistence.binding

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.os.UserManager
import android.util.Log
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService
import java.time.Duration
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * A service that binds to the [PersistenceService] in PDMS and keeps it bound.
 */
class PdmsBinder @Inject constructor() : RestartableService {

  companion object {
    val CONNECTION_SUCCESSFUL_DEADLINE: Duration = Duration.ofSeconds(20)
    val REBIND_INTERVAL: Duration = Duration.ofSeconds(15)
  }

  @Inject
  lateinit var provider: Provider<RestartableService>

  @Inject
  override lateinit var env: ManagedExecutionEnvironment

  @Inject
  lateinit var lightweightScope: CoroutineScope

  @Inject
  lateinit var backgroundDispatcher: CoroutineDispatcher

  @Inject
  lateinit var context: Context

  @Inject
  lateinit var bindingExecutor: Executor

  /**
   * Assigned only in start; calling onDestroy before start throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mainJob: Job

  override fun start() {
    mainJob = lightweightScope.launch { startAsync() }
  }

  suspend fun startAsync() {
    Log.i("PDMS_BINDER", "PdmsBinder starting....")

    Log.i("PDMS_BINDER", "Waiting for credential-protected storage to be unlocked...")
    val userManager = checkNotNull(context.getSystemService(UserManager::class.java))
    if (userManager.isUserUnlocked) {
      Log.i("PDMS_BINDER", "Credential-protected storage is already unlocked.")
    } else {
      Log.i("PDMS_BINDER", "Suspending until credential-protected storage unlock is notified...")
      // The receiver unregisters itself before resuming, and invokeOnCancellation unregisters it
      // if the job is cancelled while still waiting for the broadcast.
      suspendCancellableCoroutine<Unit> { continuation ->
        val receiver = object : BroadcastReceiver() {
          override fun onReceive(c: Context, intent: Intent?) {
            Log.i("PDMS_BINDER", "Received ACTION_USER_UNLOCKED: action: ${intent?.action}")
            context.unregisterReceiver(this)
            continuation.resume(Unit)
          }
        }
        context.registerReceiver(receiver, IntentFilter().apply {
          addAction(Intent.ACTION_USER_UNLOCKED)
        }, Context.RECEIVER_NOT_EXPORTED)
        continuation.invokeOnCancellation {
          context.unregisterReceiver(receiver)
        }
      }
    }

    bindForever()
  }

  private suspend fun bindForever() {
    while (true) {
      Log.i("PDMS_BINDER", "Attempting to (re)connect to PDMS...")
      // use calls close, and so unbindService, on every exit: timeout, disconnection, a thrown
      // exception or cancellation during await. Each pass therefore starts with uncompleted
      // deferreds.
      AwaitableServiceConnection().use { connection ->
        when (connection.bindToPdms()) {
          ConnectionResult.TIMEOUT -> {
            Log.w("PDMS_BINDER", "Connection to PDMS timed out")
          }

          ConnectionResult.SUCCESS -> {
            Log.i(
              "PDMS_BINDER",
              "Connection to PDMS ready! Suspending indefinitely while the binding is active..."
            )
            // Suspends until onServiceDisconnected fires; while the service stays connected, the
            // loop stays here until mainJob is cancelled.
            connection.disconnectionDeferred.await()
            Log.i("PDMS_BINDER", "Disconnected from PDMS")
          }
        }
      }

      Log.i("PDMS_BINDER", "Re-binding to PDMS in $REBIND_INTERVAL...")
      // Runs after both a timeout and a disconnection, so attempts are at least 15 seconds apart;
      // cancellation during the delay ends the loop.
      delay(REBIND_INTERVAL.toMillis())
    }
  }

  override fun newInstance(): RestartableService = provider.get()

  override fun onDestroy() {
    // runBlocking holds the calling thread until cancellation finishes, so any pending receiver
    // unregistration or unbind in close has happened before onDestroy returns.
    runBlocking {
      mainJob.cancelAndJoin()
    }
  }

  private enum class ConnectionResult {
    SUCCESS,
    TIMEOUT,
  }

  private inner class AwaitableServiceConnection : ServiceConnection, AutoCloseable {
    /**
     * Completed from the ServiceConnection callbacks, which run on bindingExecutor; a second
     * complete on a finished deferred returns false and changes nothing, so repeated callbacks
     * have no effect.
     */
    val connectedDeferred = CompletableDeferred<Unit>()
    val disconnectionDeferred = CompletableDeferred<Unit>()

    suspend fun bindToPdms(): ConnectionResult {
      Log.i("PDMS_BINDER", "Binding to PDMS...")
      val intent = Intent().apply {
        component = ComponentName(
          "com.google.android.wearable.pixel.pdms",
          "com.google.android.wearable.pixel.pdms.persistence.PersistenceService"
        )
      }
      withContext(backgroundDispatcher) {
        // If bindService returns false, check throws IllegalStateException, which passes through
        // use (unbinding first) and out of bindForever, ending mainJob with no retry.
        check(
          context.bindService(
            intent,
            Context.BIND_AUTO_CREATE or
                Context.BIND_ABOVE_CLIENT or
                Context.BIND_IMPORTANT,
            bindingExecutor,
            this@AwaitableServiceConnection
          )
        )
      }

      val t = CONNECTION_SUCCESSFUL_DEADLINE
      Log.i(
        "PDMS_BINDER",
        "Binding started, waiting up to $t until it reports a successful connection"
      )
      try {
        // Converts the java.time.Duration to a Kotlin Duration: 20 seconds plus 0 nanoseconds
        // gives 20.seconds. On expiry the timeout exception is caught and the attempt reports
        // TIMEOUT.
        withTimeout(t.seconds.seconds + t.nano.nanoseconds) {
          connectedDeferred.await()
        }
      } catch (e: TimeoutCancellationException) {
        return ConnectionResult.TIMEOUT
      }
      return ConnectionResult.SUCCESS
    }

    override fun close() {
      Log.i("PDMS_BINDER", "Unbinding from PDMS...")
      context.unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
      Log.i("PDMS_BINDER", "Persistence manager connected to PDMS")
      // A null binder throws here before connectedDeferred is completed, so bindToPdms cannot
      // return SUCCESS for that connection.
      checkNotNull(binder)
      connectedDeferred.complete(Unit)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      Log.i("PDMS_BINDER", "PDMS disconnected")
      disconnectionDeferred.complete(Unit)
    }
  }
}
