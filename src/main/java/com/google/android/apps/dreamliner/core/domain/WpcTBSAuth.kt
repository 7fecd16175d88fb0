package com.google.android.apps.dreamliner.core.domain

import com.google.android.apps.dreamliner.core.wireless.model.WpcAuthChallenge
import com.google.android.apps.dreamliner.core.wireless.model.WpcAuthChallengeResponse
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.PublicKey
import java.security.Signature

/**
 * The data a Qi charger signs when it answers a challenge (TBSAuth): the byte 'A', the digest of
 * its certificate chain, the CHALLENGE request and the first three bytes of the CHALLENGE_AUTH
 * response. The charger signs its SHA-256 with ECDSA P-256, as the (r, s) of the response.
 */
class WpcTBSAuth(
  private val certificateChainDigest: ByteArray,
  private val challenge: WpcAuthChallenge,
  private val response: WpcAuthChallengeResponse,
) {
  fun bytes(): ByteArray =
    ByteArrayOutputStream().apply {
      write(0x41)
      write(certificateChainDigest)
      write(CHALLENGE_HEADER)
      write(SLOT_NUMBER)
      write(challenge.nonce)
      write(CHALLENGE_AUTH_HEADER)
      write((response.maxProtocolVersion.toInt() shl 4) or (response.slotPopulatedMask.toInt() and 0x0f))
      write(response.certificateChainHashLsb.toInt())
    }.toByteArray()

  /** True only when [publicKey] verifies the response's signature over these bytes. */
  fun verify(publicKey: PublicKey?): Boolean {
    val r = response.signatureR ?: return false
    val s = response.signatureS ?: return false
    if (publicKey == null) return false
    return try {
      Signature.getInstance("SHA256withECDSA").run {
        initVerify(publicKey)
        update(bytes())
        verify(derSignature(BigInteger(1, r), BigInteger(1, s)))
      }
    } catch (e: Exception) {
      false
    }
  }

  private companion object {
    /** Qi authentication protocol version 1: CHALLENGE is 0x1B, CHALLENGE_AUTH is 0x13. */
    const val CHALLENGE_HEADER = 0x1B
    const val CHALLENGE_AUTH_HEADER = 0x13
    /** The slot the challenge names; this app always uses slot 1. */
    const val SLOT_NUMBER = 1

    /** The ASN.1 DER form (SEQUENCE of two INTEGERs) that java.security verifies. */
    fun derSignature(r: BigInteger, s: BigInteger): ByteArray {
      val rBytes = r.toByteArray()
      val sBytes = s.toByteArray()
      return byteArrayOf(0x30, (rBytes.size + sBytes.size + 4).toByte(), 0x02, rBytes.size.toByte()) +
        rBytes + byteArrayOf(0x02, sBytes.size.toByte()) + sBytes
    }
  }
}
