/*
 * Authenticates a wireless charging dock at a given address. An unknown dock is first paired: its
 * info and optional fan info are read, and an X25519 key exchange gives a shared key. Every dock,
 * cached or new, must then pass an HMAC challenge. Only a newly paired dock that passes is stored
 * in dockRepository. The three lateinit properties must be set before any call.
 */
package com.google.android.apps.dreamliner.core.domain

import com.google.android.apps.dreamliner.core.repository.DockRepository
import com.google.android.apps.dreamliner.core.repository.KeyStore
import com.google.android.apps.dreamliner.core.repository.PixelDock
import com.google.android.apps.dreamliner.core.wireless.impl.HalWirelessCharger
import com.google.android.apps.dreamliner.core.wireless.model.FanInfo
import com.google.common.flogger.GoogleLogger
import com.google.crypto.tink.subtle.X25519
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * PixelAuthUseCase is responsible for key exchanging/authentication with Pixel Stand.
 *
 * @property keyStore The key store instance getting key exchange keys.
 * @property wirelessCharger The underlying wireless charger.
 * @property dockRepository The repository for looking up stored Pixel dock data.
*/
class PixelAuthUseCase {

    lateinit var keyStore: KeyStore

    lateinit var wirelessCharger: HalWirelessCharger

    lateinit var dockRepository: DockRepository

    /**
     * Sends 8 random bytes to the dock and accepts it only if the reply equals the first 8 bytes
     * of HMAC-SHA256 over them, keyed with the dock's shared key.
     */
    suspend fun challenge(dock: PixelDock): Boolean {
        val randomData = ByteArray(8)
        SecureRandom().nextBytes(randomData)
        // This call sits outside the try, so its exceptions reach the caller's catch in
        // performAuthentication instead of returning false here.
        val response = wirelessCharger.challenge(dock.dockId, randomData)
        val sharedKey = dock.sharedKey
        try {
            val mac = Mac.getInstance("HmacSHA256")
            val secretKey = SecretKeySpec(sharedKey, mac.algorithm)
            mac.init(secretKey)
            mac.update(randomData)
            // contentEquals also compares lengths, so a reply that is not exactly 8 bytes never
            // matches.
            val digest = mac.doFinal().copyOf(8)
            return digest.contentEquals(response)
        } catch (e: Exception) {
            logger.atFine().withCause(e).log("Can't create challenge digest.")
            return false
        }
    }

    suspend fun pair(address: String): PixelDock {
        val dockInformation = wirelessCharger.getInformation()
        logger.atFine().log("dockInfo: %s", dockInformation)
        // Read fan information
        var fanInfo: FanInfo? = null
        try {
            // A failure here only leaves fanInfo null, so pairing still goes on.
            fanInfo = wirelessCharger.getFanInfo()
            logger.atFine().log("fanInfo: %s", fanInfo)
        } catch (e: Exception) {
            // Fan info isn't supported
            logger.atFine().withCause(e).log("Doesn't support fan info.")
        }
        // Perform key exchange
        val keyExchange = wirelessCharger.keyExchange(keyStore.keyPair.publicKey)
        // The dock derives the same secret from its private key and our public key, so the key
        // itself is never sent.
        val sharedKey =
            X25519.computeSharedSecret(
                keyStore.keyPair.privateKey,
                keyExchange.dockPublicKey,
            )
        val dock = PixelDock(
            txId = address,
            dockId = keyExchange.dockId,
            sharedKey = sharedKey,
            dockInfo = dockInformation,
            fanInfo = fanInfo,
        )
        return dock
    }

    suspend fun performAuthentication(address: String): PixelDock? {
        logger.atInfo().log("Connecting to the dock: %s", address)
        val cachedDock = dockRepository.getPixelDock(address)
        // Set only when pair() runs, so a cached dock is never stored again.
        var newDock = false
        try {
            val dock = if (cachedDock == null) {
                logger.atInfo().log("New dock, pairing...")
                newDock = true
                pair(address)
            } else {
                cachedDock
            }
            logger.atInfo().log("The dock is paired, challenging... %s", dock)
            val challengeResult = challenge(dock)
            if (!challengeResult) {
                logger.atWarning().log("Can't authenticate the dock.")
                return null
            }
            logger.atInfo().log("The dock has been authenticated.")
            // Storing happens only after the challenge passes, so a dock that fails is never
            // cached.
            if (newDock) {
                // Store to the local cache
                dockRepository.addPixelDock(dock)
                logger.atInfo().log("Stored new dock: %s", dock)
            }
            return dock
        } catch (e: Exception) {
            logger.atWarning().withCause(e).log("Authentication failed")
            return null
        }
    }

    companion object {
        @JvmField
        val logger: GoogleLogger = GoogleLogger.forEnclosingClass()
    }
}
