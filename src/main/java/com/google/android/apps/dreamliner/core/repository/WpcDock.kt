/*
 * Models a dock as a transmitter id, digest, optional public key, issuer, Qi id, and current and
 * OTA firmware versions, with value-style equality. The only secondary constructor fills every
 * lateinit field and sets the four firmware strings to empty. A no-arg instance needs each of them
 * assigned before equals, hashCode or toString run, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.google.android.apps.dreamliner.core.repository

import java.security.PublicKey
import java.util.Arrays

class WpcDock() {
    lateinit var txId: String
    lateinit var digest: ByteArray

    lateinit var issuer: String
    lateinit var qiId: String

    lateinit var firmwareVersion: String
    lateinit var firmwareVersionExtra: String

    lateinit var otaFirmwareVersion: String
    lateinit var otaFirmwareVersionExtra: String

    @JvmField var publicKey: PublicKey? = null

    /** A dock known by its certificate chain; its firmware is not known, so its fields are empty. */
    constructor(txId: String, digest: ByteArray, publicKey: PublicKey?, issuer: String, qiId: String) : this() {
        this.txId = txId
        this.digest = digest
        this.publicKey = publicKey
        this.issuer = issuer
        this.qiId = qiId
        firmwareVersion = ""
        firmwareVersionExtra = ""
        otaFirmwareVersion = ""
        otaFirmwareVersionExtra = ""
    }

    @Override
    override fun equals(other: Any?): Boolean {
        // Compares the digest by array content; every other compared field is a String.
        return this === other || (other is WpcDock && this.txId == other.txId && digest.contentEquals(other.digest) && issuer == other.issuer && qiId == other.qiId && firmwareVersion == other.firmwareVersion && firmwareVersionExtra == other.firmwareVersionExtra && otaFirmwareVersion == other.otaFirmwareVersion && otaFirmwareVersionExtra == other.otaFirmwareVersionExtra)
    }

    @Override
    override fun hashCode(): Int {
        var i: Int = this.txId.hashCode() * 31
        i = ((i + Arrays.hashCode(this.digest)) * 31 * 31 + this.issuer.hashCode()) * 31
        i = ((i + qiId.hashCode()) * 31 + firmwareVersion.hashCode()) * 31
        i = ((i + firmwareVersionExtra.hashCode()) * 31 + otaFirmwareVersion.hashCode()) * 31
        return i + otaFirmwareVersionExtra.hashCode()
    }

    @Override
    override fun toString(): String {
        return "WpcDock(txId=" + this.txId + ", digest=" + Arrays.toString(this.digest) + ", publicKey=" + this.publicKey + ", issuer=" + this.issuer + ", qiId=" + this.qiId + ", firmwareVersion=" + this.firmwareVersion + ", firmwareVersionExtra=" + this.firmwareVersionExtra + ", otaFirmwareVersion=" + this.otaFirmwareVersion + ", otaFirmwareVersionExtra=" + this.otaFirmwareVersionExtra + ")"
    }
}
