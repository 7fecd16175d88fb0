package com.google.android.apps.pixel.vibrator

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack

/**
 * Plays one stitched effect at a time on an AudioTrack (48 kHz 16-bit, three channels:
 * stereo audio, then the haptic channel). SDK 35's AudioTrack refuses a channel mask with
 * CHANNEL_OUT_HAPTIC_A, so the three channels are given by index. A new effect stops the one
 * playing; the end of an effect is reported to [mPlaybackCompleteListener].
 */
class AudioTrackStatic {
  @JvmField var mPlaybackCompleteListener: (() -> Unit)? = null
  @JvmField var mOngoingPlayback: AudioTrack? = null
  @JvmField var mAudioAttributes: AudioAttributes? = null

  /**
   * [attributes] holds "audioAttributes" (null for the default sonification attributes) and,
   * for AEH effects, "hapticVolume", which scales the haptic channel.
   */
  fun playEffect(pcm: ShortArray, attributes: Map<String, Any?>) {
    (attributes["hapticVolume"] as Float?)?.let { volume ->
      for (i in 2 until pcm.size step 3) {
        pcm[i] = (pcm[i] * volume).toInt().coerceIn(-32768, 32767).toShort()
      }
    }
    val audioAttributes =
      attributes["audioAttributes"] as AudioAttributes?
        ?: AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .build()
    stop()
    val track =
      AudioTrack.Builder()
        .setAudioAttributes(audioAttributes)
        .setAudioFormat(
          AudioFormat.Builder()
            .setSampleRate(48000)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelIndexMask(0x7)
            .build()
        )
        .setTransferMode(AudioTrack.MODE_STREAM)
        .setBufferSizeInBytes(maxOf(pcm.size * 2, 6))
        .build()
    track.setNotificationMarkerPosition(pcm.size / 3)
    track.setPlaybackPositionUpdateListener(
      object : AudioTrack.OnPlaybackPositionUpdateListener {
        override fun onMarkerReached(t: AudioTrack) {
          mPlaybackCompleteListener?.invoke()
        }

        override fun onPeriodicNotification(t: AudioTrack) {}
      }
    )
    mOngoingPlayback = track
    mAudioAttributes = audioAttributes
    track.play()
    track.write(pcm, 0, pcm.size)
  }

  fun stop() {
    mOngoingPlayback?.let { track ->
      track.stop()
      track.release()
    }
    mOngoingPlayback = null
  }
}
