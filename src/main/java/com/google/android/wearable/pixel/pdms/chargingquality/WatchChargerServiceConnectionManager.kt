package com.google.android.wearable.pixel.pdms.chargingquality

import android.os.RemoteException
import android.os.ServiceManager
import android.util.Log

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

import vendor.google.watch_charger.IWatchCharger

/** Manages the binder connection to the IWatchCharger HAL service. */
class WatchChargerServiceConnectionManager {
  /**
   * Must be set before connect(), which uses its dispatcher.
   */
  lateinit var watchChargerServiceProvider: WatchChargerServiceProviderImpl

  /** Exception class thrown when connecting to the service fails. */
  class ConnectionException : Exception {
    /** Constructor taking a message */
    constructor(message: String) : super(message)

    /** Constructor taking a `cause` */
    constructor(message: String, cause: Throwable) : super(message, cause)
  }

  /**
   * Data class representing the established connection.
   *
   * @param watchCharger The [IWatchCharger] service interface.
   * @param disconnectDeferrable A [CompletableDeferred] that is completed when the binder connection
   *   dies.
   */
  data class WatchChargerServiceConnection(
    val watchCharger: IWatchCharger,
    val disconnectDeferrable: CompletableDeferred<Unit>,
  )

  /**
   * Connects to the IWatchCharger service.
   *
   * @throws ConnectionException if the service cannot be found or the binder connection dies.
   */
  @Throws(ConnectionException::class)
  suspend fun connect(): WatchChargerServiceConnection {
    val watchCharger =
      withContext(watchChargerServiceProvider.backgroundDispatcher) {
          // waitForDeclaredService blocks until the declared service starts, so it runs on the
          // background dispatcher. A null result becomes ConnectionException.
          val binder =
            ServiceManager.waitForDeclaredService(
              "vendor.google.watch_charger.IWatchCharger/default"
            )
              ?: return@withContext null

          // Use the local implementation if the service lives in this process, else wrap the binder.
          val localInterface = binder.queryLocalInterface(IWatchCharger.DESCRIPTOR)
          if (localInterface is IWatchCharger) {
            return@withContext localInterface
          }
          return@withContext IWatchCharger.Stub.Proxy().apply { mRemote = binder }
        }
        ?: throw ConnectionException("Failed to get watch charger binder")

    /**
     * Created before linking so the death recipient has something to complete.
     */
    val disconnectDeferrable = CompletableDeferred<Unit>()

    try {
      // linkToDeath throws RemoteException if the binder is already dead. Completing the deferred
      // again after that is a no-op.
      watchCharger.asBinder().linkToDeath({ disconnectDeferrable.complete(Unit) }, 0)
    } catch (e: RemoteException) {
      throw ConnectionException("Service died before we could link to death", e)
    }

    Log.d(TAG, "Successfully connected to IWatchCharger HAL")
    return WatchChargerServiceConnection(watchCharger, disconnectDeferrable)
  }

  companion object {
    private const val TAG = "WatchChargerSvcCxnMgr"
  }
}
