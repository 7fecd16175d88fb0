package com.google.android.apps.dreamliner.core.repository

import com.google.crypto.tink.subtle.Random
import com.google.crypto.tink.subtle.X25519
import java.util.Optional

/** Returns the provided key pair, or generates a fresh X25519 key pair if none is present. */
class KeyPairSupplier(private val optional: Optional<KeyPair>) : () -> KeyPair {
	/**
	 * With no provided pair, each call returns a newly generated pair.
	 */
	override fun invoke(): KeyPair {
		val keyPair =
			optional.orElseGet {
				// Generate a new X25519 key pair.
				val privateKey = ByteArray(32)
				Random.randBytes(32).copyInto(privateKey)
				privateKey[0] = (privateKey[0].toInt() or 7).toByte()
				privateKey[31] = ((privateKey[31].toInt() and 63) or 128).toByte()
				// The X25519 base point is u = 9, stored as 32 little-endian bytes with 9 in byte
				// 0.
				val X25519_MONTGOMERY_BASE_POINT = byteArrayOf(9).copyOf(32)
				// Multiplying the base point by the private scalar yields the public key.
				val publicKey = X25519.computeSharedSecret(privateKey, X25519_MONTGOMERY_BASE_POINT)
				KeyPair(publicKey, privateKey).apply {
					KeyStore.logger.atFine().log("new key pair, public key: %s", publicKey.contentToString())
				}
			}
		return keyPair
	}
}
