/*
 * Pairs an effect's data with the AudioTrackStatic that plays it, as a mutable holder with value
 * equality over both fields.
 */
package com.google.android.apps.pixel.vibrator

class StreamData {
    @JvmField
    var mEffectData: EffectData? = null

    @JvmField
    var mPlaybackInterface: AudioTrackStatic? = null

    /**
     * Equal when both fields are equal, null matching null; the exact runtime class must match, so
     * a subclass instance never equals this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as StreamData
        if (mEffectData != that.mEffectData) return false
        if (mPlaybackInterface != that.mPlaybackInterface) return false
        return true
    }

    /**
     * Combines the two field hashes with multiplier 31, covering the same fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = mEffectData!!.hashCode()
        result = 31 * result + mPlaybackInterface!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamData(mEffectData=" +
            mEffectData +
            ", mPlaybackInterface=" +
            mPlaybackInterface +
            ")"
    }
}
