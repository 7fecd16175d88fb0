package com.google.android.apps.pixel.vibrator

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * PCM helpers of the audio-haptic player. Audio is 48 kHz 16-bit stereo and haptics 16-bit on
 * one channel; a stitched frame holds the two audio samples, then the haptic sample.
 */
object AudioHapticUtils {
  private const val SAMPLE_RATE = 48000
  private const val BYTES_PER_SAMPLE = 2
  private const val AUDIO_FRAME_BYTES = 2 * BYTES_PER_SAMPLE

  /**
   * Reads the WAV file at [path] and returns the samples of its data chunk; empty when the file
   * can't be read, which the player's load answers with -1.
   */
  fun getRawPcm(context: Context, path: String): ByteArray =
    try { wavData(File(path).readBytes()) } catch (e: IOException) { ByteArray(0) }

  /** Reads the WAV behind [uri] and returns the samples of its data chunk; empty as [getRawPcm]. */
  fun convertWavToPcm(context: Context, uri: Uri): ByteArray =
    try {
      wavData(context.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    } catch (e: IOException) { ByteArray(0) }

  /** Bytes of haptic PCM that last [delayMs] ms: 10 ms are 960 bytes. */
  fun getHapticDelayBytes(delayMs: Int): Int = delayMs * SAMPLE_RATE / 1000 * BYTES_PER_SAMPLE

  /**
   * Interleaves the stereo audio with the haptic channel, frame by frame; the shorter one is
   * followed by silence. Null when both are null.
   */
  fun stitchAudioAndHaptic(audio: ByteArray?, haptic: ByteArray?): ByteArray? {
    if (audio == null && haptic == null) return null
    val audioPcm = audio ?: ByteArray(0)
    val hapticPcm = haptic ?: ByteArray(0)
    val frames =
      maxOf(audioPcm.size / AUDIO_FRAME_BYTES, hapticPcm.size / BYTES_PER_SAMPLE)
    val out = ByteArray(frames * (AUDIO_FRAME_BYTES + BYTES_PER_SAMPLE))
    var o = 0
    for (i in 0 until frames) {
      for (b in 0 until AUDIO_FRAME_BYTES) {
        val a = i * AUDIO_FRAME_BYTES + b
        out[o++] = if (a < audioPcm.size) audioPcm[a] else 0
      }
      for (b in 0 until BYTES_PER_SAMPLE) {
        val h = i * BYTES_PER_SAMPLE + b
        out[o++] = if (h < hapticPcm.size) hapticPcm[h] else 0
      }
    }
    return out
  }

  /** Little-endian 16-bit samples. */
  fun toShortArray(pcm: ByteArray): ShortArray {
    val shorts = ShortArray(pcm.size / BYTES_PER_SAMPLE)
    ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)
    return shorts
  }

  /** The data chunk of a RIFF/WAVE file; bytes that are no WAV are taken as PCM already. */
  private fun wavData(bytes: ByteArray): ByteArray {
    if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") {
      return bytes
    }
    val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    var pos = 12
    while (pos + 8 <= bytes.size) {
      val size = buffer.getInt(pos + 4)
      if (size < 0) return ByteArray(0)
      if (String(bytes, pos, 4) == "data") {
        return bytes.copyOfRange(pos + 8, minOf(bytes.size, pos + 8 + size))
      }
      pos += 8 + size + (size and 1)
    }
    return ByteArray(0)
  }
}
