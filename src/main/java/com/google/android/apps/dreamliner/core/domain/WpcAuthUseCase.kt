/*
 * Authenticates a wireless charging dock by sending it a challenge nonce and checking the signed
 * response it returns. It first tries each stored dock returned for the response's
 * certificateChainHashLsb, matching when that dock's digest and public key verify the response. If
 * none matches, it reads the dock's certificate chain and checks the chain's root digest and
 * signatures. It then verifies the same response against the product unit key and stores the new
 * dock. The dock is returned on success and null on any failure.
 */
package com.google.android.apps.dreamliner.core.domain

import com.google.android.apps.dreamliner.core.repository.DockRepository
import com.google.android.apps.dreamliner.core.repository.WpcDock
import com.google.android.apps.dreamliner.core.wireless.WirelessCharger
import com.google.android.apps.dreamliner.core.wireless.model.WpcAuthChallenge
import com.google.common.flogger.GoogleLogger
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Optional

class WpcAuthUseCase(
  private val dockRepository: DockRepository,
  private val wirelessCharger: WirelessCharger,
  private val defaultNonce: Optional<ByteArray>,
) {

  suspend fun performAuthentication(dockId: String): WpcDock? {
    // Get a challenge then verify against each dock's signature
    val challenge = defaultNonce.orElseGet { SecureRandom().generateSeed(16) }
    val response = wirelessCharger.getWpcAuthChallengeResponse(challenge)

    val listWpcDock = dockRepository.getWpcDocks(response.certificateChainHashLsb)

    logger.atFine().log("listWpcDock size: %d", listWpcDock.size)

    // firstOrNull stops at the first dock that verifies; an empty list gives null and falls
    // through to reading a new certificate chain.
    val matchedDock = listWpcDock.firstOrNull { wpcDock ->
      val tbs = WpcTBSAuth(wpcDock.digest, WpcAuthChallenge(challenge), response)
      tbs.verify(wpcDock.publicKey)
    }

    if (matchedDock != null) {
      logger.atInfo().log("Challenge is verified, dock: %s", matchedDock)
      return matchedDock
    }

    // Pair not found, trying to pair.
    logger.atInfo().log("Can't match existing paired dock, get new certification...")
    val rawCertificate = wirelessCharger.getWpcAuthCertificate(1)

    // Layout: 2-byte total length, 32-byte root certificate digest, then the DER certificates
    val certificateChain =
      if (rawCertificate.size < 2) {
        CertificateChain.logger.atWarning().log("Can't get certificate chain length !!!")
        null
      } else {
        // The first two bytes are read as an unsigned big-endian number, so bytes 0x01 0x2C give
        // 300. This length includes the two header bytes and must equal the whole array size.
        val length = BigInteger(1, rawCertificate.copyOfRange(0, 2)).intValueExact()
        CertificateChain.logger.atFine().log("Length: %d", length)
        if (length != rawCertificate.size) {
          CertificateChain.logger.atWarning().log("Got incomplete certificate chain !!!")
          null
        } else try {
          // An array shorter than 34 bytes makes copyOfRange throw here, which the catch below
          // turns into null.
          val rootCertificateDigest = rawCertificate.copyOfRange(2, 34)
          val certificates =
            CertificateChain.certificateFactory
              .generateCertificates(
                ByteArrayInputStream(rawCertificate.copyOfRange(34, rawCertificate.size)),
              )
              .toList()
              .map { it as X509Certificate }
          // The chain must hold exactly two certificates, manufacturer first and product unit
          // second; any other count gives null without a warning.
          if (certificates.size == 2) {
            CertificateChain(length, rootCertificateDigest, certificates[0], certificates[1])
          } else {
            null
          }
        } catch (e: Exception) {
          CertificateChain.logger.atWarning().withCause(e).log("Can't parse certificate chain !!!")
          null
        }
      }

    if (certificateChain != null) {
      // Verify the root certificate digest
      val wpcRootCertificateDigest = MessageDigest.getInstance("SHA-256")
        .digest(CertificateChain.wpcCertificate.encoded)

      // The digest in the chain must equal the SHA-256 of the encoded built-in WPC root
      // certificate.
      if (!certificateChain.rootCertificateDigest.contentEquals(
          wpcRootCertificateDigest,
        )
      ) {
        CertificateChain.logger.atWarning().log("Can't match root certificate digest")
        logger.atWarning().log("Can't parse and verify certificate chain !!!")
        return null
      }

      // Verify the manufacturer certificate against the WPC root, then the product unit certificate
      try {
        // Each verify throws on a bad signature, so the manufacturer certificate is checked
        // against the root key before the unit certificate is checked against the manufacturer
        // key.
        certificateChain.manufacturerCertificate.verify(CertificateChain.wpcCertificate.publicKey)
        certificateChain.productUnitCertificate.verify(
          certificateChain.manufacturerCertificate.publicKey,
        )
      } catch (e: Exception) {
        CertificateChain.logger
          .atWarning()
          .withCause(e)
          .log("Can't verify the certificate !!!")
        logger.atWarning().log("Can't parse and verify certificate chain !!!")
        return null
      }

      // replace removes every "CN=" in the name string but leaves any other attributes, so
      // "CN=1234" becomes "1234".
      val issuer = certificateChain.productUnitCertificate.issuerX500Principal.name
        .replace("CN=", "")

      val qiId =
        certificateChain.productUnitCertificate.subjectX500Principal.name
          .replace("CN=", "")

      // The hash covers the whole raw chain, including the length header, and becomes the digest
      // that later runs use to build the signed data for this dock.
      val certificateChainHash = MessageDigest.getInstance("SHA-256").digest(rawCertificate)

      logger.atInfo().log("Valid issuer:%s, Qi-Id: %s", issuer, qiId)
      val wpcDock =
        WpcDock(
          dockId,
          certificateChainHash,
          certificateChain.productUnitCertificate.publicKey,
          issuer,
          qiId,
        )
      val tbs = WpcTBSAuth(certificateChainHash, WpcAuthChallenge(challenge), response)

      // The dock is stored only after the challenge verifies under the new unit key, so a valid
      // chain alone never adds a dock.
      if (tbs.verify(wpcDock.publicKey)) {
        dockRepository.addWpcDock(wpcDock)
        logger.atInfo().log("Store the authenticated wpc dock: %s", wpcDock)
        return wpcDock
      }

      logger.atWarning().log("Can't verify challenge result !!!")
      return null
    }
    logger.atWarning().log("Can't parse and verify certificate chain !!!")
    return null
  }

  companion object {
    private val logger: GoogleLogger = GoogleLogger.forEnclosingClass()
  }
}
