/*
 * Runs one dock connection attempt: it puts the wireless charger into a restricted feature mode,
 * authenticates the dock as a Pixel dock, a WPC dock, or both, then turns on the charging features
 * that match what passed. Each stage is published as a ConnectionState on a shared flow that
 * replays the latest value, so a late collector still sees where the attempt stands. The
 * authenticated Pixel dock is kept in a state flow across calls until reset clears it along with
 * the replay cache. Every authentication call goes through a retry helper that waits longer after
 * each failure.
 */
package com.google.android.apps.dreamliner.core.domain

import com.google.android.apps.dreamliner.core.domain.DockConnectionUseCase.ConnectionState
import com.google.android.apps.dreamliner.core.domain.DockConnectionUseCase.ConnectionStatus
import com.google.android.apps.dreamliner.core.repository.DockRepository
import com.google.android.apps.dreamliner.core.repository.PixelDock
import com.google.android.apps.dreamliner.core.repository.WpcDock
import com.google.android.apps.dreamliner.core.wireless.impl.HalWirelessCharger
import com.google.android.apps.dreamliner.core.wireless.model.DockPresent
import com.google.android.apps.dreamliner.core.wireless.model.DockType
import com.google.android.apps.dreamliner.core.wireless.model.WirelessChargerFeature
import com.google.common.flogger.GoogleLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Duration

class DockConnectionUseCaseImpl() : DockConnectionUseCase {

  private lateinit var pixelAuthUseCase: PixelAuthUseCase
  private lateinit var wpcAuthUseCase: WpcAuthUseCase
  private lateinit var wirelessCharger: HalWirelessCharger

  /**
   * Holds the last Pixel dock that passed authentication; connectDock reads it after
   * connectPixelDock returns, and only reset clears it.
   */
  private lateinit var mutablePixelDock: MutableStateFlow<PixelDock?>
  private lateinit var pixelDock: StateFlow<PixelDock?>

  private lateinit var mutableConnectionState: MutableSharedFlow<ConnectionState>
  override lateinit var connectionState: SharedFlow<ConnectionState>

  private lateinit var dockRepository: DockRepository

  constructor(
    pixelAuthUseCase: PixelAuthUseCase,
    wpcAuthUseCase: WpcAuthUseCase,
    wirelessCharger: HalWirelessCharger,
    dockRepository: DockRepository,
  ) : this() {
    this.pixelAuthUseCase = pixelAuthUseCase
    this.wpcAuthUseCase = wpcAuthUseCase
    this.wirelessCharger = wirelessCharger
    this.dockRepository = dockRepository

    mutablePixelDock = MutableStateFlow(null)
    pixelDock = mutablePixelDock.asStateFlow()

    // replay = 1 keeps just the newest state for new subscribers; reset empties it so they see
    // nothing until the next emit.
    mutableConnectionState = MutableSharedFlow(replay = 1)
    connectionState = mutableConnectionState.asSharedFlow()
  }

  override suspend fun connectDock(present: DockPresent) {
    mutableConnectionState.emit(ConnectionState.CONNECTING)
    logger.atInfo().log("Set charger feature to strict mode")
    // Applied before any authentication starts; the matched features are set later with mode 0.
    setWirelessFeatures(
      1L,
      WirelessChargerFeature.DISABLE_ALL_FEATURE,
    )

    var wpcDock: WpcDock? = null

    // A nonzero txId takes the Pixel path, which may also return a WPC dock. With txId 0, a known
    // type is rejected, and an UNKNOWN type goes to WPC authentication with "0".
    if (present.txId != 0) {
      // Pixel dock only.
      wpcDock = connectPixelDock(present)

    } else if (present.type != DockType.UNKNOWN) {
      logger
        .atWarning()
        .log("don't support wpc dock type: %s", present.type)
    } else {
      // WPC authentication with TxID 0
      logger.atFine().log("Connecting to wpc dock: %s", present)
      wpcDock = retryIfNullOrException { wpcAuthUseCase.performAuthentication("0") }
    }

    // Either dock is enough for success, so a Pixel dock alone (for example a Pixel Stand, where
    // WPC auth is skipped) still counts as authenticated.
    if (wpcDock != null || pixelDock.value != null) {
      mutableConnectionState.emit(
        ConnectionState(
          ConnectionStatus.AUTHENTICATED,
          pixelDock.value,
          wpcDock,
        )
      )

      // Features build up with plus, starting from DISABLE_ALL_FEATURE. If no profile applies,
      // such as a WPC dock whose qiId matches no profile, the value stays unchanged and no second
      // setFeatures call is made.
      var features = WirelessChargerFeature.DISABLE_ALL_FEATURE
      if (pixelDock.value != null) {
        features = features.plus(FeatureProfile.pixelProfile)
      }
      if (wpcDock != null) {
        val profile: FeatureProfile? =
          FeatureProfile.wpcProfiles.firstOrNull { it.qiId == wpcDock.qiId }
        if (profile != null) {
          features = features.plus(profile.features)
        }
      }

      if (features != WirelessChargerFeature.DISABLE_ALL_FEATURE) {
        logger.atInfo().log("Set charging features: %s", features)
        setWirelessFeatures(0L, features)
      }
    } else {
      // With txId 0 there is no repository key, so a bare ERROR is emitted. Otherwise any docks
      // already saved for that txId are attached to the error state.
      if (present.txId == 0) {
        mutableConnectionState.emit(ConnectionState.ERROR)
        return
      }
      val pixelDock: PixelDock? = dockRepository.getPixelDock(present.txId.toString())
      val wpcDock: WpcDock? = dockRepository.getWpcDock(present.txId.toString())

      mutableConnectionState.emit(ConnectionState(ConnectionStatus.ERROR, pixelDock, wpcDock))
      return
    }
    mutableConnectionState.emit(
      ConnectionState(
        ConnectionStatus.FINISHED,
        pixelDock.value,
        wpcDock,
      )
    )
    logger.atInfo().log("Finish dock connection")
  }

  private suspend fun connectPixelDock(present: DockPresent): WpcDock? {
    if (present.type == DockType.UNKNOWN) {
      logger.atWarning().log("This pixel dock is unknown type, %s", present)
      return null
    }
    val pixelDock: PixelDock? =
      retryIfNullOrException { pixelAuthUseCase.performAuthentication(present.txId.toString()) }

    if (pixelDock == null) {
      logger.atWarning().log("Can't pass pixel authentication")
      return null
    }

    mutablePixelDock.value = pixelDock
    mutableConnectionState.emit(ConnectionState(ConnectionStatus.CONNECTED, pixelDock, null))

    // Docks with model "Dreamliner" return no WPC dock, so only the Pixel profile is applied
    // later.
    if (pixelDock.dockInfo.model == "Dreamliner") {
      logger.atInfo().log("Skip wpc auth for Pixel Stand")
      return null
    }

    // bypass WPC auth if this txId has been saved
    val wpcDock: WpcDock? = dockRepository.getWpcDock(present.txId.toString())
    logger
      .atFine()
      .log(
        "Can bypass?: txId:%s, qiId: %s",
        present.txId.toString(),
        wpcDock?.qiId,
      )
    if (wpcDock != null) {
      logger
        .atFine()
        .log("Bypass %s", present.txId.toString())
      return wpcDock
    }

    return retryIfNullOrException { wpcAuthUseCase.performAuthentication(present.txId.toString()) }
  }

  override fun reset() {
    // Clears the replayed state so new collectors no longer get the last result.
    mutableConnectionState.resetReplayCache()
    mutablePixelDock.value = null
  }

  /**
   * Calls function once per delayInterval entry, five times in all, and treats null or a thrown
   * Exception as a failure. After each failure it waits that entry's seconds, including after the
   * last attempt, so a run that fails every time waits 1+1+2+3+5 = 12 seconds before returning
   * null.
   */
  private suspend fun <T : Any> retryIfNullOrException(function: suspend () -> T?): T? {
    for (t in delayInterval) {
      var result: T? = null
      try {
        result = function()
      } catch (e: Exception) {
        logger.atWarning().withCause(e).log("exception happened in the operation")
      }
      if (result != null) {
        return result
      }
      logger.atFine().log("delay %d second for the operation...", t)
      delay(Duration.ofSeconds(t).toMillis())
    }
    return null
  }

  private suspend fun setWirelessFeatures(mode: Long, features: WirelessChargerFeature) {
    try {
      // Throws if the charger does not support setting features
      wirelessCharger.setFeatures(mode, features)
    } catch (e: Exception) {
      // The exception is logged and dropped, so connectDock carries on when features cannot be
      // set.
      logger.atWarning().log("Not support wireless features")
    }
  }

  companion object {
    /**
     * Waits in seconds between retries; the list length also sets how many attempts are made.
     */
    private val delayInterval: List<Long> = listOf(1L, 1L, 2L, 3L, 5L)
    private val logger = GoogleLogger.forEnclosingClass()
  }
}
