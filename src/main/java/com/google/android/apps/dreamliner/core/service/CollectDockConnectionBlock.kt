/*
 * Collects the use case's connection-state flow and turns each emitted raw connection into the
 * AIDL DockConnection. It copies the nested pixel dock, fan and WPC dock data and maps enum values
 * by ordinal. Each result is broadcast and then appended to the binder's event history. Both steps
 * run under the callbacks lock, so a callback registration cannot fall between them. Invoke
 * suspends for as long as the flow keeps emitting.
 */
package com.google.android.apps.dreamliner.core.service

import com.google.android.apps.dreamliner.core.aidl.ConnectionState
import com.google.android.apps.dreamliner.core.aidl.DockConnection
import com.google.android.apps.dreamliner.core.aidl.DockInfo
import com.google.android.apps.dreamliner.core.aidl.FanInfo
import com.google.android.apps.dreamliner.core.aidl.FanMode
import com.google.android.apps.dreamliner.core.aidl.PixelDock
import com.google.android.apps.dreamliner.core.aidl.WpcDock
import com.google.android.apps.dreamliner.core.domain.impl.WlcServiceDockConnectionUseCase
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Represents a block to collect WPC and dock connection through an instance of binder. */
internal class CollectDockConnectionBlock(private val binder: DockConnectionServiceBinder) {

  /**
   * Requires the binder's use case to be a WlcServiceDockConnectionUseCase; any other
   * implementation makes the cast throw before collection starts.
   */
  suspend operator fun invoke() {
    (binder.dockConnectionUseCase as WlcServiceDockConnectionUseCase)
      .connectionState
      .collect { rawConnection ->
        val pixelDock =
          rawConnection.pixelDock?.run {
            // Inside run, the right-hand dockInfo still names the raw dock's property, and the
            // dock type is reduced to its value.
            val dockInfo =
              DockInfo(
                manufacturer = dockInfo.manufacturer,
                model = dockInfo.model,
                serial = dockInfo.serial,
                type = dockInfo.type.value,
              )
            // A raw dock without fan data yields a null fanInfo.
            val fanInfo =
              fanInfo?.run {
                FanInfo(
                  mode =
                    // Maps the wireless model's fan mode by its declaration order.
                    when (fanMode.ordinal) {
                      // Ordinal 0 becomes BUILT_IN and 1 becomes FIXED; any other ordinal throws,
                      // which escapes collect and ends invoke.
                      0 -> FanMode.BUILT_IN
                      1 -> FanMode.FIXED
                      else -> throw NoWhenBranchMatchedException()
                    },
                  currentRpm = currentRpm,
                  maximumRpm = maximumRpm,
                  minimumRpm = minimumRpm,
                  count = count,
                  type = type,
                )
              }
            PixelDock(txId = txId, dockInfo = dockInfo, fanInfo = fanInfo)
          }
        // Stays null when the raw connection has no WPC dock; otherwise every field is copied
        // unchanged.
        val wpcDock =
          rawConnection.wpcDock?.run {
            WpcDock(
              issuer = issuer,
              qiId = qiId,
              txId = txId,
              firmwareVersion = firmwareVersion,
              firmwareVersionExtra = firmwareVersionExtra,
              otaFirmwareVersion = otaFirmwareVersion,
              otaFirmwareVersionExtra = otaFirmwareVersionExtra,
            )
          }
        val dockConnection =
          DockConnection(
            connectionState =
              // Maps the use case's connection status by its declaration order.
              when (rawConnection.status.ordinal) {
                // For example, a status with ordinal 2 becomes CONNECTED; an ordinal of 6 or more
                // throws and stops collection.
                0 -> ConnectionState.UNKNOWN
                1 -> ConnectionState.CONNECTING
                2 -> ConnectionState.CONNECTED
                3 -> ConnectionState.AUTHENTICATED
                4 -> ConnectionState.FINISHED
                5 -> ConnectionState.ERROR
                else -> throw NoWhenBranchMatchedException()
              },
            pixelDock = pixelDock,
            wpcDock = wpcDock,
          )
        broadcastDockConnection(dockConnection)
      }
  }

  private suspend fun broadcastDockConnection(dockConnection: DockConnection) {
    // Holding the lock across broadcast and history append keeps them atomic with respect to
    // RegisterCallbackBlock.
    binder.callbacksLock.withLock {
      DockConnectionServiceBinder.logger.atInfo().log("dockConnection changed. %s", dockConnection)
      withContext(binder.blockingContext) { binder.broadcastDockConnection(dockConnection) }
      // Appended after broadcasting, so callbacks registered later receive this event through
      // replay.
      binder.dockConnectionEventHistories.add(dockConnection)
    }
  }
}
