/*
 * Wraps the vendor wireless charger HAL binder service behind suspend methods that switch to
 * blockingContext for the blocking IPC. Every method goes through withWirelessCharger, which looks
 * up and caches the service proxy only when none is cached, and registers this object for death
 * notification. binderDied clears that cache, so the next call looks the service up again. HAL
 * results are turned into model objects, with unknown fan modes and orientations mapped to fixed
 * defaults. blockingContext must be assigned before the first call.
 */
package com.google.android.apps.dreamliner.core.wireless.impl

import android.os.IBinder
import android.os.ServiceManager
import com.google.android.apps.dreamliner.core.wireless.WirelessCharger
import com.google.android.apps.dreamliner.core.wireless.model.DockInfo
import com.google.android.apps.dreamliner.core.wireless.model.DockType
import com.google.android.apps.dreamliner.core.wireless.model.FanInfo
import com.google.android.apps.dreamliner.core.wireless.model.FanMode
import com.google.android.apps.dreamliner.core.wireless.model.KeyExchangeResponse
import com.google.android.apps.dreamliner.core.wireless.model.Orientation
import com.google.android.apps.dreamliner.core.wireless.model.WirelessChargerFeature
import com.google.android.apps.dreamliner.core.wireless.model.WpcAuthChallengeResponse
import com.google.common.flogger.GoogleLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import vendor.google.wireless_charger.IWirelessCharger

/** Gateway of wireless charger HAL. */
class HalWirelessCharger : IBinder.DeathRecipient, WirelessCharger {
  companion object {
    private val logger: GoogleLogger = GoogleLogger.forEnclosingClass()
  }

  /**
   * Being lateinit, reading this before it is assigned throws UninitializedPropertyAccessException
   * rather than falling back to another dispatcher.
   */
  lateinit var blockingContext: CoroutineContext
  /**
   * Cached proxy; null means no lookup has succeeded yet or the binder died, and either case
   * triggers a fresh lookup on the next call.
   */
  var wirelessCharger: IWirelessCharger? = null

  /**
   * Get the wireless charger service and use the service. If the wireless charger service is
   * unavailable, throws [IllegalStateException].
   *
   * @throws IllegalStateException if the service is not available or [function] returns null
   */
  private fun <T> withWirelessCharger(function: (IWirelessCharger) -> T?): T {
    if (wirelessCharger == null) {
      try {
        // A null binder leaves the cache empty, so the call falls through to the
        // IllegalStateException below.
        ServiceManager.getService("vendor.google.wireless_charger.IWirelessCharger/default")
          ?.apply {
            // Linking happens before the proxy is cached, so a failure here leaves the cache null
            // and the call fails instead of keeping a proxy with no death notification.
            linkToDeath(this@HalWirelessCharger, 0)
            wirelessCharger = IWirelessCharger.Stub.asInterface(this)
            logger.atInfo().log("connected to wireless charger service")
          } ?: logger.atWarning().log("binder is null")
      } catch (e: Exception) {
        // Lookup errors are only logged; callers see the IllegalStateException thrown below
        // instead of the original cause.
        logger.atInfo().withCause(e).log("cannot get wireless charger service")
      }
    }
    // The return inside let leaves withWirelessCharger directly, so a null result from function
    // falls through to the throw just like a missing service.
    wirelessCharger?.run { function(this)?.let { return it } }
    throw IllegalStateException("wireless charger service is not available")
  }

  override fun binderDied() {
    logger.atWarning().log("wireless charger binder died")
    // Dropping the proxy makes the next call repeat the lookup and link to the new binder.
    wirelessCharger = null
  }

  suspend fun challenge(dockId: Byte, challenge: ByteArray): ByteArray =
    withContext(blockingContext) {
      withWirelessCharger { c ->
        logger.atFine().log("challenge()")
        c.challenge(dockId, challenge).also { logger.atFine().log("challenge() response: %s", it?.contentToString()) }
      }
    }

  suspend fun getFanInfo(): FanInfo {
    // Only fan 0 is ever queried.
    val fanId: Byte = 0
    return withContext(blockingContext) {
      withWirelessCharger { c ->
        logger.atFine().log("getFanInfo()")
        // For example, a fanMode value matching no FanMode entry yields FanMode.BUILT_IN rather
        // than an error.
        c.getFanInfo(fanId).run {
          // unknown fan modes fall back to BUILT_IN
          FanInfo(
            FanMode.values().firstOrNull { it.value == fanMode } ?: FanMode.BUILT_IN,
            currentRpm,
            minimumRpm,
            maximumRpm,
            type,
            count,
          ).also { logger.atFine().log("getFanInfo() response: %s", it) }
        }
      }
    }
  }

  suspend fun getInformation(): DockInfo =
    withContext(blockingContext) {
      withWirelessCharger { c ->
        logger.atFine().log("getInformation()")
        c.information.run {
          // unknown orientations fall back to ARBITRARY
          DockInfo(
            manufacturer,
            model,
            serial,
            isGetInfoSupported,
            Orientation.values().firstOrNull { it.value == orientation } ?: Orientation.ARBITRARY,
            DockType.fromValue(type),
          ).also { logger.atFine().log("getInformation() response: %s", it) }
        }
      }
    }

  override suspend fun getWpcAuthCertificate(slotNumber: Byte): ByteArray {
    // Offset and length are both fixed at zero for every request.
    val offset: Short = 0
    val length: Short = 0
    return withContext(blockingContext) {
      withWirelessCharger { c ->
        logger.atFine().log("getWpcAuthCertificate(), s=%s, offset=%s, length=%s", slotNumber, offset, length)
        // AIDL char is an unsigned 16-bit value, so each Short is masked to 16 bits first; a Short
        // of -1 would become char 65535, and zero stays zero.
        c.getWpcAuthCertificate(slotNumber, (offset.toInt() and 65535).toChar(), (length.toInt() and 65535).toChar()).also {
          logger.atFine().log("getWpcAuthCertificate() response: c=%s", it?.contentToString())
        }
      }
    }
  }

  override suspend fun getWpcAuthChallengeResponse(nonce: ByteArray): WpcAuthChallengeResponse {
    // The challenge always targets slot 1, whatever slot the caller used for
    // getWpcAuthCertificate.
    val slotNumber: Byte = 1
    return withContext(blockingContext) {
      withWirelessCharger { c ->
        logger.atFine().log("getWpcAuthChallengeResponse(), s=%s", slotNumber)
        c.getWpcAuthChallengeResponse(slotNumber, nonce).run {
          WpcAuthChallengeResponse(
            maxProtocolVersion,
            slotPopulatedMask,
            certificateChainHashLsb,
            signatureR,
            signatureS,
          ).also { logger.atFine().log("getWpcAuthChallengeResponse() response: %s", it) }
        }
      }
    }
  }

  suspend fun keyExchange(publicKey: ByteArray): KeyExchangeResponse =
    withContext(blockingContext) {
      withWirelessCharger { c ->
        logger.atFine().log("keyExchange()")
        c.keyExchange(publicKey).run {
          // Only the dock public key is logged; dockIdentifier is passed through unlogged.
          logger.atFine().log("keyExchange() response: pk=%s", dockPublicKey?.contentToString())
          KeyExchangeResponse(dockIdentifier, dockPublicKey)
        }
      }
    }

  suspend fun setFeatures(chargerId: Long, feature: WirelessChargerFeature) {
    withContext(blockingContext) {
      withWirelessCharger { c ->
        logger.atFine().log("setFeatures(), c=%s, feature=%s", chargerId, feature)
        // the HAL takes the feature set as the sum of the feature values
        val featureSetLong = feature.featureSet.sumOf { it.value }
        // An empty feature set sends 0; for distinct single-bit values such as 1 and 4 the sum is
        // 5, the same as OR-ing them.
        c.setFeatures(chargerId, featureSetLong)
      }
    }
  }
}
