/*
 * Keeps a connection to the IWatchCharger HAL alive and reconnects with exponential backoff. start
 * launches a job on lightweightScope that loops over single connection attempts. Each attempt
 * connects, forwards the current status to callbackClient, registers a status callback built on
 * backgroundScope, and then suspends until the connection reports a disconnect. Each attempt
 * returns RetryInstructions, which decide whether the loop waits and whether the delay resets.
 * onDestroy cancels and joins the job, which ends the loop.
 */
package com.google.android.wearable.pixel.pdms.chargingquality

import android.os.RemoteException
import android.util.Log
import com.google.android.clockwork.api.charginquality.NotifyChargingQualityStatusChangedRequest
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService
import com.google.android.wearable.pixel.pdms.chargingquality.WatchChargerServiceConnectionManager.ConnectionException
import dagger.internal.Provider
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Ongoing service that maintains a persistent communication channel with IWatchCharger HAL. */
class ChargingQualityService : RestartableService {
  @Inject lateinit var selfReplicator: Provider<ChargingQualityService>

  @Inject lateinit var watchChargerServiceConnectionManager: WatchChargerServiceConnectionManager
  @Inject
  lateinit var watchChargerConnectionStatusCallbackFactory:
    WatchChargerConnectionStatusCallbackStubFactory
  @Inject lateinit var callbackClient: ChargingQualityCallbackServiceClient

  @Inject override lateinit var env: ManagedExecutionEnvironment
  @Inject lateinit var lightweightScope: CoroutineScope
  @Inject lateinit var backgroundScope: CoroutineScope

  /**
   * Assigned in start and read by onDestroy and the loop, so start must run first or those reads
   * throw UninitializedPropertyAccessException.
   */
  lateinit var binderJob: Job

  override fun newInstance(): RestartableService = selfReplicator.get()

  override fun start() {
    binderJob =
      lightweightScope.launch(start = CoroutineStart.LAZY) {
        establishAndMaintainPersistentConnection()
      }
    // The job is created lazily and started only after assignment, so binderJob is already set
    // when the body checks binderJob.isActive.
    binderJob.start()
  }

  /**
   * Blocks the calling thread until the loop coroutine has finished cancelling.
   */
  override fun onDestroy() = runBlocking { binderJob.cancelAndJoin() }

  suspend fun establishAndMaintainPersistentConnection() {
    var delay = BASE_RETRY_TIMEOUT
    if (!binderJob.isActive) return
    var retryInstructions = establishAndMaintainIndividualConnection()

    // Backoff example: after repeated ConnectionExceptions the delay goes from 3s to 6, 12, 24, 48
    // and 96s, then stays capped at 120s. Any resetting result returns the delay to 3s.
    while (true) {
      // Update delay
      delay =
        if (retryInstructions.resetDelay) {
          BASE_RETRY_TIMEOUT
        } else {
          delay.multipliedBy(2).let { if (it > MAX_RETRY_TIMEOUT) MAX_RETRY_TIMEOUT else it }
        }

      // Wait before retrying
      if (retryInstructions.useDelay) delay(delay.toMillis())
      // Exits once the job is cancelled, so no new attempt starts after onDestroy.
      if (!binderJob.isActive) return

      retryInstructions = establishAndMaintainIndividualConnection()
    }
  }

  /**
   * Only RemoteException and ConnectionException become retry instructions. Any other exception
   * propagates and ends the loop.
   */
  suspend fun establishAndMaintainIndividualConnection(): RetryInstructions {
    try {
      watchChargerServiceConnectionManager.connect().let {
        try {
          it.watchCharger.connectionStatus
            .let { status -> ConnectionStatusEnum.forCode(status) }
            .also { cse ->
              Log.d(TAG, "Current WatchCharger status: $cse")
              // A forwarding failure is only logged, so callback registration still proceeds.
              try {
                callbackClient.notifyChargingQualityStatusChanged(
                  NotifyChargingQualityStatusChangedRequest.newBuilder()
                    .setStatus(ConnectionStatusEnum.toProtoStatus(cse))
                    .build()
                )
                Log.d(TAG, "Successfully sent callback ${ConnectionStatusEnum.toProtoStatus(cse)}")
              } catch (ex: Exception) {
                Log.w(
                  TAG,
                  "Failed to forward IWatchCharger HAL status ${ConnectionStatusEnum.toProtoStatus(cse)}",
                  ex,
                )
              }
            }

          try {
            /**
             * The callback is registered to IWatchCharger HAL here.
             * [ChargingQualityCallbackServiceClient] will be called through callback providing functions.
             */
            it.watchCharger.registerStatusCallback(
              watchChargerConnectionStatusCallbackFactory.create(backgroundScope)
            )
          } catch (ex: RemoteException) {
            Log.w(TAG, "Failed to register status callback, retrying HAL connection", ex)
            return RetryInstructions(useDelay = true, resetDelay = true)
          }

          // Suspends for as long as the connection lives.
          it.disconnectDeferrable.await()

          Log.w(TAG, "Connection to IWatchCharger HAL has died, retrying")

          // A dropped connection reconnects at once, with the delay reset to the base value.
          return RetryInstructions(useDelay = false, resetDelay = true)
        } catch (ex: RemoteException) {
          Log.w(TAG, "Failed to get current connection status, retrying HAL connection", ex)
          return RetryInstructions(useDelay = true, resetDelay = true)
        }
      }
    } catch (ex: ConnectionException) {
      Log.e(TAG, "Failed to connect to IWatchCharger HAL", ex)
      // Only failures to connect grow the backoff. Status and registration failures wait the base
      // 3s.
      return RetryInstructions(useDelay = true, resetDelay = false)
    }
  }

  /**
   * useDelay decides whether the loop sleeps before the next attempt. resetDelay chooses between
   * the base delay and the doubled, capped one.
   */
  data class RetryInstructions(val useDelay: Boolean, val resetDelay: Boolean)

  companion object {
    private const val TAG = "ChargingQualityService"

    @JvmField val BASE_RETRY_TIMEOUT: Duration = Duration.ofSeconds(3)
    @JvmField val MAX_RETRY_TIMEOUT: Duration = Duration.ofMinutes(2)
  }
}
