package com.google.android.apps.dreamliner.core.repository

import com.google.common.flogger.GoogleLogger
import java.util.Optional

/** Stores the key pair. */
class KeyStore(optionalKeyPair: Optional<KeyPair>) {

	/** The provided key pair if present, otherwise one generated on first use. */
	val keyPair: KeyPair by lazy(KeyPairSupplier(optionalKeyPair))

	companion object {
		// KeyPairSupplier also logs through this logger when it generates a key pair.
		val logger: GoogleLogger = GoogleLogger.forEnclosingClass()
	}
}
