/*
 * Models a dock as a mutable holder of a transmitter id, dock id, shared key, DockInfo and
 * optional FanInfo, with value-style equality. The secondary constructors set every field. After
 * the no-arg constructor, txId, sharedKey and dockInfo must be assigned before equals, hashCode or
 * toString run, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.google.android.apps.dreamliner.core.repository

import com.google.android.apps.dreamliner.core.wireless.model.DockInfo
import com.google.android.apps.dreamliner.core.wireless.model.FanInfo

import java.util.Arrays

class PixelDock() {
    lateinit var txId: String
    lateinit var sharedKey: ByteArray
    lateinit var dockInfo: DockInfo
    var fanInfo: FanInfo? = null
    /**
     * Defaults to 0 and is left out of equals and hashCode, so docks that differ only here compare
     * equal.
     */
    var dockId: Byte = 0

    constructor(txId: String, dockId: Byte, sharedKey: ByteArray, dockInfo: DockInfo, fanInfo: FanInfo?) : this() {
        this.txId = txId
        this.dockId = dockId
        this.sharedKey = sharedKey
        this.dockInfo = dockInfo
        this.fanInfo = fanInfo
    }

    constructor(txId: String, sharedKey: ByteArray, dockInfo: DockInfo, fanInfo: FanInfo?) : this(txId, 0, sharedKey, dockInfo, fanInfo)

    @Override
    override fun equals(other: Any?): Boolean {
        // Compares sharedKey by array content, not by reference.
        return this === other || (other is PixelDock && this.txId == other.txId && sharedKey.contentEquals(other.sharedKey) && dockInfo == other.dockInfo && fanInfo == other.fanInfo)
    }

    @Override
    override fun hashCode(): Int {
        var i: Int = (this.txId.hashCode() * 31 * 31 + Arrays.hashCode(this.sharedKey)) * 31
        i = (i + this.dockInfo.hashCode()) * 31
        return i + (this.fanInfo?.hashCode() ?: 0)
    }

    @Override
    override fun toString(): String {
        return "PixelDock(txId=" + this.txId + ", dockId=" + this.dockId + ", sharedKey=" + Arrays.toString(this.sharedKey) + ", dockInfo=" + this.dockInfo + ", fanInfo=" + this.fanInfo + ")"
    }
}
