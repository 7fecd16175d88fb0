/*
 * Watches audio playback and broadcasts an intent, limited to this package, once monitored
 * playback has started and later stopped. Each callback launches a coroutine on lightweightScope
 * that holds the shared mutex, so the flag that links successive callbacks is updated one call at
 * a time. startMonitor registers the callback and replays the current state through it, and
 * stopMonitor unregisters it and clears any pending notification.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.AudioPlaybackConfiguration
import android.util.Log

import com.google.android.pixelsystemservice.common.Utils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PlaybackStopMonitor : CallbackMonitor {
  companion object {
    private const val TAG = "PlaybackStopMonitor"

    const val ACTION_MEDIA_PLAYBACK_STOPPED =
      "com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_MEDIA_PLAYBACK_STOPPED"

    /**
     * A config whose audioAttributes is null gives a null usage, which never matches this list.
     */
    val monitorUsages =
      listOf(
        AudioAttributes.USAGE_GAME,
        AudioAttributes.USAGE_MEDIA,
        AudioAttributes.USAGE_ASSISTANT,
        AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY,
        AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE,
        AudioAttributes.USAGE_ASSISTANCE_SONIFICATION,
      )
  }

  private inner class AudioPlaybackCallback : AudioManager.AudioPlaybackCallback() {
    override fun onPlaybackConfigChanged(configs: List<AudioPlaybackConfiguration?>) {
      lightweightScope.launch {
        mutex.withLock {
          try {
            val configs = configs.filterNotNull()

            // Update state when new media is playing.
            if (
              configs.any {
                it.playerState == AudioPlaybackConfiguration.PLAYER_STATE_STARTED &&
                  monitorUsages.contains(it.audioAttributes?.usage)
              }
            ) {
              // Example: a started MEDIA player sets the flag. A later list with only paused
              // players, or an empty list, sends one broadcast and clears the flag. After that,
              // further stopped callbacks send nothing until a monitored player starts again.
              _needToNotifyWhenStopped = true
            } else if (_needToNotifyWhenStopped) {
              // Notify when all monitor usages are stopped after playing.
              context.sendBroadcast(
                Intent(ACTION_MEDIA_PLAYBACK_STOPPED).setPackage(context.packageName)
              )
              _needToNotifyWhenStopped = false
            }
          } catch (t: Throwable) {
            // The exception is logged and not rethrown, and withLock still releases the mutex on
            // the way out.
            Log.e(TAG, "Failed to run onPlaybackConfigChanged", t)
          }
        }
      }
    }
  }

  @Inject lateinit var context: Context
  @Inject lateinit var audioManager: AudioManager
  @Inject lateinit var lightweightScope: CoroutineScope
  @Inject lateinit var mutex: Mutex

  override fun proxyIntentAction(): String = ACTION_MEDIA_PLAYBACK_STOPPED

  var _registered: Boolean = false
  var _needToNotifyWhenStopped: Boolean = false
  val audioPlaybackCallback: AudioManager.AudioPlaybackCallback = AudioPlaybackCallback()

  override fun startMonitor() {
    val aplCallback = audioPlaybackCallback
    if (_registered) {
      return
    }

    if (Utils.DEBUG) {
      Log.i(TAG, "startMonitor called")
    }

    audioManager.registerAudioPlaybackCallback(aplCallback, null)
    // trigger immediate update with the current states
    aplCallback.onPlaybackConfigChanged(audioManager.getActivePlaybackConfigurations())
    _registered = true
  }

  override fun stopMonitor() {
    if (!_registered) {
      return
    }

    if (Utils.DEBUG) {
      Log.i(TAG, "stopMonitor called")
    }

    audioManager.unregisterAudioPlaybackCallback(audioPlaybackCallback)
    _registered = false
    // A later startMonitor sets the flag again only if its replay still sees a monitored player
    // started.
    _needToNotifyWhenStopped = false
  }
}
