/*
 * Holds a certificate chain's length, the root certificate digest as raw bytes, and two parsed
 * X.509 certificates, with value equality that compares the digest by content. The companion
 * shares one X.509 CertificateFactory and uses it to parse a single embedded PEM certificate when
 * the companion is first initialized.
 */
package com.google.android.apps.dreamliner.core.domain

import com.google.common.flogger.GoogleLogger
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class CertificateChain(
  val length: Int,
  val rootCertificateDigest: ByteArray,
  val manufacturerCertificate: X509Certificate,
  val productUnitCertificate: X509Certificate
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CertificateChain) return false

    if (length != other.length) return false
    // A ByteArray's == compares identity, so contentEquals is needed; two chains whose digests
    // hold equal bytes in separate arrays still count as equal.
    if (!rootCertificateDigest.contentEquals(other.rootCertificateDigest)) return false
    if (manufacturerCertificate != other.manufacturerCertificate) return false
    if (productUnitCertificate != other.productUnitCertificate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = length
    // contentHashCode matches the content-based equals, so equal chains give equal hashes.
    result = 31 * result + rootCertificateDigest.contentHashCode()
    result = 31 * result + manufacturerCertificate.hashCode()
    result = 31 * result + productUnitCertificate.hashCode()
    return result
  }

  override fun toString(): String {
    // contentToString prints the digest bytes, e.g. [1, 2], rather than the array's identity
    // string.
    return "CertificateChain(length=$length, rootCertificateDigest=${rootCertificateDigest.contentToString()}, " +
      "manufacturerCertificate=$manufacturerCertificate, productUnitCertificate=$productUnitCertificate)"
  }

  companion object {
    val logger = GoogleLogger.forEnclosingClass()
    val certificateFactory = CertificateFactory.getInstance("X.509")
    /**
     * Parsed eagerly, so malformed PEM text or a non-X.509 result fails companion initialization;
     * trimIndent removes the leading spaces so each PEM line starts at column zero.
     */
    val wpcCertificate: X509Certificate =
      certificateFactory.generateCertificate(
        ByteArrayInputStream(
          """
        -----BEGIN CERTIFICATE-----
        MIIBLDCB06ADAgECAgh3YRK0EUearDAKBggqhkjOPQQDAjARMQ8wDQYDVQQDDAZX
        UENDQTEwIBcNMjEwMzAzMTYwNDAxWhgPOTk5OTEyMzEyMzU5NTlaMBExDzANBgNV
        BAMMBldQQ0NBMTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABASEByCzo7F50Gx3
        raAARNLPIJvDPONEmgjGf4/1A3NjoEP1kHGQr7e88fymZ8tew+oZ+Wp7QR89jWMw
        SC1+KBKjEzARMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIgacC3
        FeLAavaI+bZHo49TZ9UCpvXeVbkFoQJavUJx9GgCIQCfX08/diCuF3TYBLxxmqGb
        UFW7ou1N5kD9VPo5W+1duA==
        -----END CERTIFICATE-----
        
      """.trimIndent().toByteArray()
        )
      ) as X509Certificate
  }
}
