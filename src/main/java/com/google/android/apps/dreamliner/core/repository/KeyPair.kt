package com.google.android.apps.dreamliner.core.repository

/** Hold a key pair. X25519. */
data class KeyPair(var publicKey: ByteArray, var privateKey: ByteArray)
