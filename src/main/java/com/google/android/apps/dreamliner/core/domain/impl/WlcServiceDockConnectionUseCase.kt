/*
 * Turns wireless charger service callback events into a stream of dock connection states. Each
 * event given to tryConsumeCallbackEvent passes through consumeCallbackEvent to
 * handleCallbackValue, which reads the pixel and wpc bytes of the AuthResult plus the dock info
 * and emits CONNECTING, CONNECTED, AUTHENTICATED, FINISHED or ERROR on connectionState. The
 * pixelDone flag carries over from one event to the next, so once the pixel side has settled,
 * later events only drive the wpc-based states.
 */
package com.google.android.apps.dreamliner.core.domain.impl

import com.google.android.apps.dreamliner.core.domain.DockConnectionUseCase.ConnectionState
import com.google.android.apps.dreamliner.core.domain.DockConnectionUseCase.ConnectionStatus
import com.google.android.apps.dreamliner.core.repository.PixelDock
import com.google.android.apps.dreamliner.core.wireless.impl.WlcServiceAdapterImpl
import com.google.android.apps.dreamliner.core.wireless.model.DockPresent
import com.google.common.flogger.GoogleLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import vendor.google.wireless_charger.DockInfo
import vendor.google.wireless_charger.FanInfo
import vendor.google.wireless_charger.service.AuthResult

/**
 * Holds state across callback events, so one instance follows one dock connection at a time.
 */
class WlcServiceDockConnectionUseCase(
  internal val wlcServiceAdapter: WlcServiceAdapterImpl
) {

  /**
   * No replay; buffers up to five states, and a sixth emit drops the oldest, so emitters never
   * suspend and a state emitted just before the collector is cancelled still reaches the binder. A
   * value emitted while nothing is subscribed is dropped.
   */
  internal val mutableConnectionState =
    MutableSharedFlow<ConnectionState>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  /**
   * Read-only view of the same buffered flow, so collectors see exactly what handleCallbackValue
   * emits.
   */
  val connectionState: SharedFlow<ConnectionState> = mutableConnectionState.asSharedFlow()

  /**
   * Set to the dock emitted with CONNECTED, at most once while pixelDone stays true.
   */
  private val mutablePixelDock = MutableStateFlow<PixelDock?>(null)

  internal var collectWlcServiceCallbackJob: Job? = null
  /**
   * Cleared at the start of each connectDock; the wpc checks below only act after it is set.
   */
  internal var pixelDone = false

  /**
   * Collects WLC service callback events until the connection is finished or fails.
   */
  suspend fun connectDock(dockPresent: DockPresent) {
    // coroutineScope makes connectDock return only after every coroutine launched by the body
    // ends, and a failure in one cancels the others.
    coroutineScope { connectDockBody(this@WlcServiceDockConnectionUseCase, dockPresent) }
  }

  /** Hands each WLC service callback event to [tryConsumeCallbackEvent] until cancelled. */
  internal suspend fun collectWlcServiceCallback(dock: DockPresent) {
    CallbackEventWatcher(this, dock).watch()
  }

  internal suspend fun tryConsumeCallbackEvent(txId: Int, event: WlcServiceAdapter.CallbackEvent) {
    try {
      consumeCallbackEvent(txId, event)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      logger.atWarning().withCause(e).log("handleCallbackValue failed")
      mutableConnectionState.emit(ConnectionState.ERROR)
    }
  }

  suspend fun consumeCallbackEvent(txId: Int, event: WlcServiceAdapter.CallbackEvent) {
    logger.atInfo().log("callback=%s", event)
    if (event.serviceConnected) {
      handleCallbackValue(txId, event.result, event.dockInfo, event.fanInfo)
    } else {
      // A disconnected service yields the ERROR constant with no dock details.
      mutableConnectionState.emit(ConnectionState.ERROR)
    }
  }

  suspend fun handleCallbackValue(
    txId: Int,
    authResult: AuthResult?,
    dockInfo: DockInfo?,
    fanInfo: FanInfo?
  ) {
    // A null result emits nothing and leaves pixelDone unchanged.
    if (authResult == null) {
      logger.atInfo().log("null AuthResult")
      return
    }
    // Built only when pixel is not 1 and dockInfo exists; for example, txId 42 gives id "42", with
    // an empty byte array as the second argument.
    val pixelDock =
      if (authResult.pixel == 1.toByte() || dockInfo == null) {
        null
      } else {
        PixelDock(
          txId.toString(),
          ByteArray(0),
          dockInfo.toInternalType(),
          fanInfo?.toInternalType()
        )
      }
    val wpcDock = dockInfo?.toWpcDock(txId)

    val pixel = authResult.pixel
    // Either byte at 5 ends handling with ERROR, carrying whatever docks were built, before
    // pixelDone is touched.
    if (pixel == 5.toByte() || authResult.wpc == 5.toByte()) {
      logger.atWarning().log("auth result is FAILED")
      mutableConnectionState.emit(ConnectionState(ConnectionStatus.ERROR, pixelDock, wpcDock))
      return
    }
    // CONNECTED is sent without a wpcDock; pixel 1 sets pixelDone silently, so the wpc checks
    // below can still run.
    if (!pixelDone && pixel == 4.toByte() && pixelDock != null) {
      pixelDone = true
      mutablePixelDock.value = pixelDock
      mutableConnectionState.emit(ConnectionState(ConnectionStatus.CONNECTED, pixelDock, null))
    } else if (pixel == 1.toByte()) {
      pixelDone = true
    }

    // Tiburon docks are recognized by their Qi ID prefix.
    val isTiburon = dockInfo?.qi?.startsWith("022212") == true

    // Not gated on pixelDone, and neither branch returns, so the checks below still run for the
    // same event.
    if (isTiburon && authResult.pixel == 3.toByte() && authResult.wpc == 3.toByte()) {
      mutableConnectionState.emit(ConnectionState(ConnectionStatus.CONNECTING, pixelDock, wpcDock))
    } else if (isTiburon && pixelDone && authResult.wpc == 4.toByte()) {
      mutableConnectionState.emit(
        ConnectionState(ConnectionStatus.AUTHENTICATED, pixelDock, wpcDock)
      )
    }

    // A null dockInfo counts as non-Tiburon. One event with pixel 4 and wpc 4 emits CONNECTED,
    // AUTHENTICATED and FINISHED in turn.
    if (!isTiburon && pixelDone) {
      val wpc = authResult.wpc
      if (wpc == 4.toByte() || wpc == 1.toByte()) {
        logger.atInfo().log("emit finished connection state for non-tiburon")
        mutableConnectionState.emit(
          ConnectionState(ConnectionStatus.AUTHENTICATED, pixelDock, wpcDock)
        )
        mutableConnectionState.emit(ConnectionState(ConnectionStatus.FINISHED, pixelDock, wpcDock))
        return
      }
    }

    // For Tiburon, wpc 4 only produced AUTHENTICATED above; FINISHED needs wpc 6 or 1.
    if (isTiburon && pixelDone) {
      val wpc = authResult.wpc
      if (wpc != 6.toByte() && wpc != 1.toByte()) {
        return
      }
      logger.atInfo().log("emit finished connection state for tiburon")
      mutableConnectionState.emit(ConnectionState(ConnectionStatus.FINISHED, pixelDock, wpcDock))
    }
  }

  companion object {
    internal val logger = GoogleLogger.forEnclosingClass()
  }
}
